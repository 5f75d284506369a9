/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface MethodParamPartsMapping extends Namespace
{
    void setParamPosition(String paramPosition);
    void setParamType(String paramType);
    void setWSDLMessageMapping(WSDLMessageMapping wsdlMessageMapping);
}
