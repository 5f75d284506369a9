/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface EnterpriseArchive extends Namespace
{
    void setApplicationRootDir(String applicationRootDir);
    void setDeployedAppName(String deployedAppName);
    void setDisplayName(String displayName);
    void setInplaceDeployed(boolean inplaceDeployed);
    void setLargeIcon(String largeIcon);
    void setModules(J2EEModule[] modules);
    void setSecurityRealm(String securityRealm);
    void setSmallIcon(String smallIcon);
    void setSpecVersion(String specVersion);
    void setURI(String uri);
}
