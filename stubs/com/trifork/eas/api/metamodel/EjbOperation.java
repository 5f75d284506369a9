/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

import java.lang.reflect.Method;

public interface EjbOperation extends ModelElement
{
    void setBusinessOperation(boolean businessOperation);
    void setCreateOperation(boolean createOperation);
    void setEjbComponent(EjbComponent ejbComponent);
    void setExcluded(boolean excluded);
    void setFindOperation(boolean findOperation);
    void setHomeInterfaceMethod(Method homeInterfaceMethod);
    void setHomeOperation(boolean homeOperation);
    void setMethod(Method method);
    void setRemoteOperation(boolean remoteOperation);
    void setRemoveOperation(boolean removeOperation);
    void setSecurityRoles(SecurityRole[] securityRoles);
    void setSelector(String selector);
    void setTransactionAttribute(String transactionAttribute);
    void setUnchecked(boolean unchecked);
}
