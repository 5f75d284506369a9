/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface EjbReference extends ModelElement
{
    void setEjbLinkName(String ejbLinkName);
    void setHomeName(String homeName);
    void setJndiName(String jndiName);
    void setLocal(boolean local);
    void setLocalHomeName(String localHomeName);
    void setLocalName(String localName);
    void setRemoteName(String remoteName);
    void setType(String type);
}
