/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface ServiceEndpointMethodMapping extends Namespace
{
    void setJavaMethodName(String javaMethodName);
    void setWSDLReturnValueMapping(WSDLReturnValueMapping wsdlReturnValueMapping);
    void setWrappedElement(String wrappedElement);
    void setWsdlOperation(String wsdlOperation);
}
