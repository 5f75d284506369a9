/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface WebServiceReference extends Namespace
{
    void setDisplayName(String displayName);
    void setJ2EEContainer(String j2eeContainer);
    void setJAXRPCHandlers(JAXRPCHandler[] jaxrpcHandlers);
    void setJAXRPCMappingFile(String jaxrpcMappingFile);
    void setJavaWSDLMapping(JavaWSDLMapping javaWSDLMapping);
    void setLargeIcon(String largeIcon);
    void setServiceInterface(String serviceInterface);
    void setServiceInterfaceImpl(String serviceInterfaceImpl);
    void setServiceQName(QNameWrapper serviceQName);
    void setSmallIcon(String smallIcon);
    void setWSDLFile(String wsdlFile);
    void setWsdlOverride(String wsdlOverride);
}
