/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

import com.trifork.eas.api.cmp.ForeignKeyRelationRep;
import com.trifork.eas.api.cmp.TableField;
import com.trifork.eas.api.cmp.TableKey;
import com.trifork.eas.api.cmp.TableLayout;
import java.lang.reflect.Method;

/**
 * Declares class-path expansion, class loading, method resolution from class name, method name and
 * parameter type names, and a create method for each element interface it hands out.
 */
public interface MetaModelFactory
{
    void expandClassPath(String entry);

    Class loadClass(String name);

    Method resolveMethod(String className, String methodName, String[] parameterTypes);

    ActivationConfigProperty createActivationConfigProperty();
    CMPField createCMPField();
    ConstructorParameterOrder createConstructorParameterOrder();
    EjbCmpEntityComponent createEjbCmpEntityComponent();
    EjbJar createEjbJar();
    EjbMessageDrivenComponent createEjbMessageDrivenComponent();
    EjbOperation createEjbOperation();
    EjbReference createEjbReference();
    EjbRelation createEjbRelation();
    EjbRelationshipRole createEjbRelationshipRole();
    EjbStatelessSessionComponent createEjbStatelessSessionComponent();
    EnterpriseArchive createEnterpriseArchive();
    EnvironmentEntry createEnvironmentEntry();
    ExceptionMapping createExceptionMapping();
    ForeignKeyRelationRep createForeignKeyRelationRep();
    GenericNamespace createGenericNamespace();
    JavaWSDLMapping createJavaWSDLMapping();
    JavaXMLTypeMapping createJavaXMLTypeMapping();
    MessageDestination createMessageDestination();
    MethodParamPartsMapping createMethodParamPartsMapping();
    PackageMapping createPackageMapping();
    PortComponent createPortComponent();
    PortMapping createPortMapping();
    QNameWrapper createQNameWrapper();
    ResourceReference createResourceReference();
    ServiceEndpointInterfaceMapping createServiceEndpointInterfaceMapping();
    ServiceEndpointMethodMapping createServiceEndpointMethodMapping();
    ServiceInterfaceMapping createServiceInterfaceMapping();
    TableField createTableField();
    TableKey createTableKey();
    TableLayout createTableLayout();
    VariableMapping createVariableMapping();
    WSDLMessageMapping createWSDLMessageMapping();
    WSDLReturnValueMapping createWSDLReturnValueMapping();
    WebService createWebService();
    WebServiceEjbReference createWebServiceEjbReference();
    WebServiceReference createWebServiceReference();
    WebserviceEndpoint createWebserviceEndpoint();
    XMLNamespace createXMLNamespace();
}
