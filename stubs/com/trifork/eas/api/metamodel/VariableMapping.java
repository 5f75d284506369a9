/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface VariableMapping extends Namespace
{
    void setDataMember(String dataMember);
    void setJavaVariableName(String javaVariableName);
    void setXMLAttributeName(String xmlAttributeName);
    void setXMLElementName(String xmlElementName);
}
