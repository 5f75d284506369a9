/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface PortComponent extends Namespace
{
    void setDisplayName(String displayName);
    void setJAXRPCHandlers(JAXRPCHandler[] jaxrpcHandlers);
    void setLargeIcon(String largeIcon);
    void setServiceEndpointInterface(Class serviceEndpointInterface);
    void setServiceImplBeanRef(WebServiceEjbReference serviceImplBeanRef);
    void setSmallIcon(String smallIcon);
    void setWSDLPort(QNameWrapper wsdlPort);
}
