/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface WSDLMessageMapping extends Namespace
{
    void setParameterMode(String parameterMode);
    void setSOAPHeader(boolean soapHeader);
    void setWSDLMessage(QNameWrapper wsdlMessage);
    void setWSDLMessagePartName(String wsdlMessagePartName);
}
