/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface ResourceReference extends Namespace
{
    void setAuthorization(String authorization);
    void setJndiName(String jndiName);
    void setPassword(String password);
    void setSharingScope(String sharingScope);
    void setType(String type);
    void setUsername(String username);
}
