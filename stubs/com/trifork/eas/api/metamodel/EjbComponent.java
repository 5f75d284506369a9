/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

import java.util.Map;

/**
 * Declares only setters of its own on a component namespace, so callers can configure a component
 * but read nothing back through this interface beyond Namespace.
 */
public interface EjbComponent extends Namespace
{
    void setCallRouterClassName(String callRouterClassName);
    void setClustered(boolean clustered);
    void setDefaultPoolSize(int defaultPoolSize);
    void setDisplayName(String displayName);
    void setEjbReferences(EjbReference[] ejbReferences);
    void setEnvironmentEntries(EnvironmentEntry[] environmentEntries);
    void setHomeInterfaceClass(Class homeInterfaceClass);
    void setHomeJndiName(String homeJndiName);
    void setIORSecurityConfig(String iorSecurityConfig);
    void setIdleTimeout(int idleTimeout);
    void setImplementationClass(Class implementationClass);
    void setJ2EEContainer(String j2eeContainer);
    void setLargeIcon(String largeIcon);
    void setLocalHomeInterfaceClass(Class localHomeInterfaceClass);
    void setLocalHomeJndiName(String localHomeJndiName);
    void setLocalInterfaceClass(Class localInterfaceClass);
    void setMaxPoolSize(int maxPoolSize);
    void setMessageDestinations(MessageDestination[] messageDestinations);
    void setRemoteInterfaceClass(Class remoteInterfaceClass);
    void setResourceReferences(ResourceReference[] resourceReferences);
    void setRunAsIdentity(String runAsIdentity);
    void setRunAsPrincipalName(String runAsPrincipalName);
    void setSecurityRoleMap(Map securityRoleMap);
    void setSmallIcon(String smallIcon);
    void setTransactionScope(String transactionScope);
    void setWebserviceEndpoint(WebserviceEndpoint webserviceEndpoint);
}
