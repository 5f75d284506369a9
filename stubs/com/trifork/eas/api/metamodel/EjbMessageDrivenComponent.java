/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

public interface EjbMessageDrivenComponent extends EjbComponent
{
    void setMaxConcurrentInstances(int maxConcurrentInstances);
    void setMessageDestination(MessageDestination messageDestination);
    void setMessageDestinationLink(String messageDestinationLink);
    void setMessagingType(Class messagingType);
    void setResourceAdapterName(String resourceAdapterName);
    void setResourceAdapterPassword(String resourceAdapterPassword);
    void setResourceAdapterPrincipal(String resourceAdapterPrincipal);
    void setTransactionType(String transactionType);
}
