/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface EjbRelationshipRole extends ModelElement
{
    void setCascadeDelete(boolean cascadeDelete);
    void setFieldName(String fieldName);
    void setFieldType(Class fieldType);
    void setMultiplicity(String multiplicity);
    void setRepresentation(String representation);
    void setRoleSource(EjbCmpEntityComponent roleSource);
}
