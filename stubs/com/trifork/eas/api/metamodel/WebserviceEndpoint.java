/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface WebserviceEndpoint extends ModelElement
{
    void setAuthMethod(String authMethod);
    void setEndpointAddressURI(String endpointAddressURI);
    void setPortComponentName(String portComponentName);
    void setRealm(String realm);
    void setTransportGuarantee(String transportGuarantee);
}
