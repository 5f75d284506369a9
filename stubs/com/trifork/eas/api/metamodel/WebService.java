/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface WebService extends Namespace
{
    void setDisplayName(String displayName);
    void setJ2EEContainer(String j2eeContainer);
    void setJAXRPCMappingFile(String jaxrpcMappingFile);
    void setJavaWSDLMapping(JavaWSDLMapping javaWSDLMapping);
    void setLargeIcon(String largeIcon);
    void setSmallIcon(String smallIcon);
    void setWSDLFile(String wsdlFile);
    void setWsdlPublishLocation(String wsdlPublishLocation);
}
