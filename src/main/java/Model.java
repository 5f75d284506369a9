/*
 * Builds an in-memory deployment model of one enterprise archive that holds a single EJB 2.1 jar:
 * a stateless session bean exposed as a web service endpoint, two container-managed entity beans
 * joined by a one-to-many relation, a queue-driven message bean, and the JAX-RPC mappings for the
 * service it publishes and the broker service it calls. Every model element comes from the
 * injected MetaModelFactory and is linked upward with setOwner and downward with the parent's
 * setModelElements array. load runs six build methods in a fixed order, and all of them share
 * state through the package-private fields. Several elements are created in one method and
 * finished in the next: poGetIdOperation, detailsGetEndDateOperation, processingExceptionQName,
 * webService and poMethodMapping. Reordering or skipping a step therefore leaves fields null or
 * elements half configured.
 */
import com.trifork.eas.api.cmp.ForeignKeyRelationRep;
import com.trifork.eas.api.cmp.TableField;
import com.trifork.eas.api.cmp.TableKey;
import com.trifork.eas.api.cmp.TableLayout;
import com.trifork.eas.api.metamodel.ActivationConfigProperty;
import com.trifork.eas.api.metamodel.CMPField;
import com.trifork.eas.api.metamodel.ConstructorParameterOrder;
import com.trifork.eas.api.metamodel.EjbCmpEntityComponent;
import com.trifork.eas.api.metamodel.EjbJar;
import com.trifork.eas.api.metamodel.EjbMessageDrivenComponent;
import com.trifork.eas.api.metamodel.EjbOperation;
import com.trifork.eas.api.metamodel.EjbReference;
import com.trifork.eas.api.metamodel.EjbRelation;
import com.trifork.eas.api.metamodel.EjbRelationshipRole;
import com.trifork.eas.api.metamodel.EjbStatelessSessionComponent;
import com.trifork.eas.api.metamodel.EnterpriseArchive;
import com.trifork.eas.api.metamodel.EnvironmentEntry;
import com.trifork.eas.api.metamodel.ExceptionMapping;
import com.trifork.eas.api.metamodel.J2EEModule;
import com.trifork.eas.api.metamodel.JAXRPCHandler;
import com.trifork.eas.api.metamodel.JavaWSDLMapping;
import com.trifork.eas.api.metamodel.JavaXMLTypeMapping;
import com.trifork.eas.api.metamodel.MessageDestination;
import com.trifork.eas.api.metamodel.MetaModelFactory;
import com.trifork.eas.api.metamodel.MethodParamPartsMapping;
import com.trifork.eas.api.metamodel.ModelDump;
import com.trifork.eas.api.metamodel.ModelElement;
import com.trifork.eas.api.metamodel.Namespace;
import com.trifork.eas.api.metamodel.PackageMapping;
import com.trifork.eas.api.metamodel.PortComponent;
import com.trifork.eas.api.metamodel.PortMapping;
import com.trifork.eas.api.metamodel.QNameWrapper;
import com.trifork.eas.api.metamodel.ResourceReference;
import com.trifork.eas.api.metamodel.SecurityRole;
import com.trifork.eas.api.metamodel.ServiceEndpointInterfaceMapping;
import com.trifork.eas.api.metamodel.ServiceEndpointMethodMapping;
import com.trifork.eas.api.metamodel.ServiceInterfaceMapping;
import com.trifork.eas.api.metamodel.VariableMapping;
import com.trifork.eas.api.metamodel.WSDLMessageMapping;
import com.trifork.eas.api.metamodel.WSDLReturnValueMapping;
import com.trifork.eas.api.metamodel.WebService;
import com.trifork.eas.api.metamodel.WebServiceEjbReference;
import com.trifork.eas.api.metamodel.WebServiceReference;
import com.trifork.eas.api.metamodel.WebserviceEndpoint;
import com.trifork.eas.api.metamodel.XMLNamespace;

import java.util.HashMap;

/**
 * Builds a product model of the ActivitySupplier enterprise archive
 * and the beans, relations and web services of its ejb-jar.
 */
public class Model implements ModelDump {

   /**
    * Every model element in the class is created by this factory, and every class or method lookup
    * goes through its loadClass and resolveMethod. The build methods call it with fully qualified
    * names taken from the ejb-jar.
    */
   MetaModelFactory factory;

   /**
    * Root of the model that load returns as a Namespace. Its module array and its model-element
    * array each hold just ejbJar.
    */
   EnterpriseArchive enterpriseArchive;
   /**
    * The single ejb-jar module. It is owned by enterpriseArchive and owns the four beans, the
    * relation and the web service, which buildActivityPurchaseOrderService lists as its model
    * elements once all of them exist.
    */
   EjbJar ejbJar;
   /**
    * Stateless bean behind the published port. Its name is the link target of
    * activityPoEndpointRef, so the two strings must change together.
    */
   EjbStatelessSessionComponent sessionBean;
   EjbOperation sessionCreateOperation;
   EjbOperation sessionSubmitOperation;
   /**
    * Owned by sessionBean. Its JNDI name matches messageDestination on messageBean, so the session
    * bean and the message bean resolve the same queue name.
    */
   ResourceReference jmsConnectionFactoryRef;
   ResourceReference jmsQueueRef;

   /**
    * Endpoint settings of sessionBean. Its port component name must match activityPoPortComponent
    * and the port mappings of poServiceInterfaceMapping.
    */
   WebserviceEndpoint sessionWebserviceEndpoint;

   /**
    * CMP entity keyed by the String field poId. It is the One side of poDetailsRelation, and its
    * table is the target of poForeignKey.
    */
   EjbCmpEntityComponent purchaseOrderBean;
   EjbOperation poCreateOperation;
   EjbOperation poFindByPrimaryKeyOperation;
   EjbOperation poHomeRemoveOperation;
   EjbOperation poRemoveOperation;
   EjbOperation poGetIdOperation;
   CMPField poIdField;
   /**
    * Table layout of purchaseOrderBean. Besides its own key, it is the target table of
    * poForeignKey, which lives in detailsTableLayout.
    */
   TableLayout poTableLayout;
   TableField poIdTableField;
   TableKey poTableKey;
   /**
    * Local reference from purchaseOrderBean to detailsBean. Its name equals detailsBean's home
    * JNDI name, and its link name equals detailsBean's name.
    */
   EjbReference detailsEjbRef;
   /**
    * CMP entity whose key is the generated AUTO_PK column. It is the Many side of
    * poDetailsRelation and holds the poId foreign key column.
    */
   EjbCmpEntityComponent detailsBean;
   EjbOperation detailsHomeRemoveOperation;
   EjbOperation detailsCreateOperation;
   EjbOperation detailsFindByPrimaryKeyOperation;
   EjbOperation detailsGetHeadCountOperation;
   EjbOperation detailsRemoveOperation;
   EjbOperation detailsGetActivityIdOperation;
   EjbOperation detailsGetStartDateOperation;
   EjbOperation detailsGetEndDateOperation;
   CMPField activityIdField;
   CMPField startDateField;
   CMPField endDateField;
   CMPField headCountField;
   /**
    * Sole primary-key CMP field of detailsBean. Its column autoPkTableField is the only
    * auto-increment table field in the model.
    */
   CMPField autoPkField;
   TableLayout detailsTableLayout;
   TableField activityIdTableField;
   TableField startDateTableField;
   TableField endDateTableField;
   TableField headCountTableField;
   TableField autoPkTableField;
   TableKey detailsPrimaryKey;
   /**
    * Foreign key owned by the details table that points at poTableLayout. foreignKeyRep hands it
    * to the relation, and its single field is poIdDetailsTableField.
    */
   TableKey poForeignKey;
   /**
    * Column poId in the details table that carries the purchase order key. It has the same Java
    * type, String, as the key of poTableLayout.
    */
   TableField poIdDetailsTableField;

   /**
    * Queue-driven bean with an onMessage operation, a broker URL entry, a local reference to
    * purchaseOrderBean and a service reference to the broker web service.
    */
   EjbMessageDrivenComponent messageBean;
   ActivationConfigProperty destinationTypeProperty;
   EjbOperation onMessageOperation;
   EnvironmentEntry brokerUrlEntry;
   EjbReference purchaseOrderEjbRef;
   /**
    * Client-side service reference held by messageBean. The broker* fields below form its JAX-RPC
    * mapping tree under brokerJavaWsdlMapping.
    */
   WebServiceReference webServiceBrokerRef;
   QNameWrapper webServiceBrokerServiceQName;
   /**
    * Root of the broker-side mapping tree. It owns the namespaces, the package mapping, four type
    * mappings, two exception mappings, and the service and endpoint interface mappings.
    */
   JavaWSDLMapping brokerJavaWsdlMapping;
   XMLNamespace brokerJ2eeNamespace;
   XMLNamespace brokerXsiNamespace;
   PackageMapping brokerPackageMapping;
   JavaXMLTypeMapping processingExceptionTypeMapping;
   QNameWrapper processingExceptionQName;
   VariableMapping processingExceptionVariable;
   JavaXMLTypeMapping invalidDocumentTypeMapping;
   QNameWrapper invalidDocumentQName;
   VariableMapping invalidDocumentVariable;
   JavaXMLTypeMapping submitDocumentRequestTypeMapping;
   QNameWrapper submitDocumentQName;
   VariableMapping submitDocumentVariable;
   JavaXMLTypeMapping submitDocumentResponseTypeMapping;
   QNameWrapper submitDocumentResponseQName;
   VariableMapping submitDocumentResponseVariable;
   ExceptionMapping processingExceptionMapping;
   ConstructorParameterOrder processingExceptionParamOrder;
   ExceptionMapping invalidDocumentExceptionMapping;
   ConstructorParameterOrder invalidDocumentParamOrder;
   ServiceInterfaceMapping brokerServiceInterfaceMapping;
   QNameWrapper brokerServiceNameQName;
   PortMapping brokerPortMapping;
   ServiceEndpointInterfaceMapping brokerEndpointInterfaceMapping;
   QNameWrapper brokerPortTypeQName;
   QNameWrapper brokerBindingQName;
   ServiceEndpointMethodMapping brokerMethodMapping;
   MethodParamPartsMapping brokerParamMapping;
   WSDLMessageMapping brokerParamMessageMapping;
   QNameWrapper brokerMessageQName;
   WSDLReturnValueMapping brokerReturnMapping;
   QNameWrapper brokerResponseMessageQName;

   /**
    * Destination that messageBean listens on. Its JNDI name equals that of jmsQueueRef on
    * sessionBean.
    */
   MessageDestination messageDestination;

   /**
    * One-to-many relation owned by ejbJar. It joins poRole on purchaseOrderBean to detailsRole on
    * detailsBean and stores the link through foreignKeyRep.
    */
   EjbRelation poDetailsRelation;
   EjbRelationshipRole poRole;
   EjbRelationshipRole detailsRole;
   /**
    * Ties poDetailsRelation to poForeignKey, so the relation is stored as the poId column of the
    * details table.
    */
   ForeignKeyRelationRep foreignKeyRep;

   /**
    * Published web service owned by ejbJar. Its port component links back to sessionBean, and
    * poServiceJavaWsdlMapping holds its JAX-RPC mapping.
    */
   WebService webService;
   XMLNamespace webServiceJ2eeNamespace;
   XMLNamespace webServiceXsiNamespace;
   PortComponent activityPoPortComponent;
   QNameWrapper activityPoPortQName;
   WebServiceEjbReference activityPoEndpointRef;
   /**
    * Root of the published service's mapping tree, built like brokerJavaWsdlMapping but for the
    * urn:ActivityPurchaseOrderService namespace.
    */
   JavaWSDLMapping poServiceJavaWsdlMapping;
   XMLNamespace mappingJ2eeNamespace;
   XMLNamespace mappingXsiNamespace;
   PackageMapping packageMapping1;
   PackageMapping packageMapping2;
   JavaXMLTypeMapping submitResponseTypeMapping;
   QNameWrapper submitResponseQName;
   VariableMapping submitResponseVariable;
   JavaXMLTypeMapping invalidOrderTypeMapping;
   QNameWrapper invalidOrderQName;
   VariableMapping invalidOrderVariable;
   JavaXMLTypeMapping orderSubmissionTypeMapping;
   QNameWrapper orderSubmissionQName;
   VariableMapping orderSubmissionVariable;
   JavaXMLTypeMapping submitRequestTypeMapping;
   QNameWrapper submitRequestQName;
   VariableMapping submitRequestVariable;
   ExceptionMapping orderSubmissionExceptionMapping;
   ConstructorParameterOrder orderSubmissionParamOrder;
   ExceptionMapping invalidOrderExceptionMapping;
   ConstructorParameterOrder invalidOrderParamOrder;
   ServiceInterfaceMapping poServiceInterfaceMapping;
   QNameWrapper poServiceNameQName;
   PortMapping poPortMapping;
   ServiceEndpointInterfaceMapping poEndpointInterfaceMapping;
   QNameWrapper poPortTypeQName;
   QNameWrapper poBindingQName;
   ServiceEndpointMethodMapping poMethodMapping;
   MethodParamPartsMapping poParamMapping;
   WSDLMessageMapping poParamMessageMapping;
   QNameWrapper poMessageQName;
   WSDLReturnValueMapping poReturnMapping;
   QNameWrapper poResponseMessageQName;

   /**
    * Only stores the factory. Every other field stays null until load runs the build methods, so
    * none of them may be read before that.
    */
   public Model(MetaModelFactory factory) {
      this.factory = factory;
   }

   /**
    * First build step. It registers the ejb-jar with the factory before the first loadClass or
    * resolveMethod call, because those calls name classes from that jar. It then creates the
    * archive, the jar, the session bean with its two operations, two JMS references and its
    * endpoint, and all of purchaseOrderBean except getPoId. It ends by creating poGetIdOperation
    * and setting two of its flags, which buildPurchaseOrderEntity relies on.
    */
   void buildArchiveAndSession() throws Exception {

      /*
       * let the factory know about the ejb jar classes
       */
      factory.expandClassPath("activitysupplier-ejb.jar!");

      /*
       * create the ear
       */
      enterpriseArchive = factory.createEnterpriseArchive();
      enterpriseArchive.setURI(null);
      enterpriseArchive.setApplicationRootDir(null);
      // The archive and the jar carry the same deployed application name; both are set to the same
      // literal.
      enterpriseArchive.setDeployedAppName("ActivitySupplier");
      enterpriseArchive.setDescription(null);
      enterpriseArchive.setDisplayName(null);
      enterpriseArchive.setInplaceDeployed(false);
      enterpriseArchive.setLargeIcon(null);
      enterpriseArchive.setName("ActivitySupplierEAR");
      enterpriseArchive.setOwner(null);
      enterpriseArchive.setSecurityRealm(null);
      enterpriseArchive.setSmallIcon(null);
      // The archive is marked with specification version 1.4 while the jar below uses 2.1, the EJB
      // level that matches the CMP 2.x entities and the web service endpoint.
      enterpriseArchive.setSpecVersion("1.4");
      /*
       * create the ejb-jar
       */
      ejbJar = factory.createEjbJar();
      // The jar URI is the same jar name that was passed to expandClassPath, without the trailing
      // "!". Changing one without the other separates the model from the classes it loads.
      ejbJar.setURI("activitysupplier-ejb.jar");
      ejbJar.setApplicationRootDir(null);
      ejbJar.setDeployedAppName("ActivitySupplier");
      ejbJar.setDescription(null);
      ejbJar.setDisplayName(null);
      ejbJar.setEjbClientJar(null);
      ejbJar.setInplaceDeployed(false);
      // Flags the jar as holding a web service, which matches the webService element and the
      // sessionBean endpoint added to it later.
      ejbJar.setIsWebserviceEjbJar(true);
      ejbJar.setLargeIcon(null);
      ejbJar.setName("ActivitySupplierJAR");
      ejbJar.setOwner(enterpriseArchive);
      ejbJar.setSecurityRealm(null);
      ejbJar.setSmallIcon(null);
      ejbJar.setSpecVersion("2.1");
      // Both the module array and the model-element array are given ejbJar; the archive has no
      // other child.
      enterpriseArchive
        .setModules(new J2EEModule[] { ejbJar });
      enterpriseArchive
        .setModelElements(new ModelElement[] { ejbJar });
      /*
       * create the stateless session bean
       */
      sessionBean = factory.createEjbStatelessSessionComponent();
      sessionBean.setIORSecurityConfig(null);
      sessionBean.setCallRouterClassName(null);
      sessionBean.setClustered(false);
      sessionBean.setDefaultPoolSize(0);
      sessionBean.setDescription(null);
      sessionBean.setDisplayName(null);
      // Empty arrays rather than null mark "no references" and "no entries". The entity and
      // message beans follow the same pattern for anything they do not have.
      sessionBean.setEjbReferences(new EjbReference[0]);
      sessionBean
        .setEnvironmentEntries(new EnvironmentEntry[0]);
      sessionBean.setHomeInterfaceClass(null);
      // The home JNDI name reuses the bean name even though sessionBean has no home or remote
      // interface classes; its only client view is the service endpoint class set below.
      sessionBean
        .setHomeJndiName("ActivityPOEndpointBean");
      sessionBean.setIdleTimeout(0);
      // loadClass needs the jar registered by expandClassPath, so this is the first point that
      // depends on that call having run.
      sessionBean
        .setImplementationClass(factory
          .loadClass("com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityPOEndpointBean"));
      sessionBean.setJ2EEContainer(null);
      sessionBean.setLargeIcon(null);
      sessionBean.setLocalHomeInterfaceClass(null);
      sessionBean.setLocalHomeJndiName(null);
      sessionBean.setLocalInterfaceClass(null);
      // The session bean allows up to 60 pooled instances, against 20 for the entity and message
      // beans. The default pool size of 0 here differs from their 1.
      sessionBean.setMaxPoolSize(60);
      sessionBean
        .setMessageDestinations(new MessageDestination[0]);
      sessionBean.setName("ActivityPOEndpointBean");
      sessionBean.setOwner(ejbJar);
      sessionBean.setRemoteInterfaceClass(null);
      sessionBean.setRunAsIdentity(null);
      sessionBean.setRunAsPrincipalName(null);
      /* no security-role are listed for bean */
      sessionBean.setSecurityRoleMap(new HashMap());
      // The endpoint class is ActivityPOIntf, the same interface that activityPoPortComponent and
      // poEndpointInterfaceMapping name. All three must point at one interface for the port to
      // line up with the bean.
      sessionBean
        .setServiceEndpointClass(factory
          .loadClass("com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityPOIntf"));
      sessionBean.setSmallIcon(null);
      // Container-managed transactions with a distributed scope. The entity beans set the same
      // scope, and messageBean sets the same pair.
      sessionBean.setTransactionScope("Distributed");
      sessionBean.setTransactionType("Container");
      /*
       * create the methods on the session bean 
       */
      sessionCreateOperation = factory.createEjbOperation();
      // The create operation is marked as a home operation and not as a business or remote one.
      // Its home interface method stays null because the bean has no home interface class.
      sessionCreateOperation.setBusinessOperation(false);
      sessionCreateOperation.setCreateOperation(true);
      sessionCreateOperation.setDescription(null);
      sessionCreateOperation.setEjbComponent(sessionBean);
      sessionCreateOperation.setExcluded(false);
      sessionCreateOperation.setFindOperation(false);
      sessionCreateOperation.setHomeInterfaceMethod(null);
      sessionCreateOperation.setHomeOperation(true);
      // resolveMethod takes the declaring class, the method name and the parameter type names. The
      // empty array selects the no-argument ejbCreate, matching the selector "create()".
      sessionCreateOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityPOEndpointBean",
              "ejbCreate", new String[] {}));
      sessionCreateOperation.setName("create");
      sessionCreateOperation.setOwner(sessionBean);
      sessionCreateOperation.setRemoteOperation(false);
      sessionCreateOperation.setRemoveOperation(false);
      /* no security-role are listed for method */
      sessionCreateOperation
        .setSecurityRoles(new SecurityRole[0]);
      sessionCreateOperation.setSelector("create()");
      // No transaction attribute is given for create, while the business method below uses
      // Required.
      sessionCreateOperation.setTransactionAttribute(null);
      sessionCreateOperation.setUnchecked(false);
      /*
       * create the methods on the session bean 
       */
      sessionSubmitOperation = factory.createEjbOperation();
      // The only business and remote operation of sessionBean. Its method is resolved on the bean
      // class, not on the endpoint interface.
      sessionSubmitOperation.setBusinessOperation(true);
      sessionSubmitOperation.setCreateOperation(false);
      sessionSubmitOperation.setDescription(null);
      sessionSubmitOperation.setEjbComponent(sessionBean);
      sessionSubmitOperation.setExcluded(false);
      sessionSubmitOperation.setFindOperation(false);
      sessionSubmitOperation.setHomeInterfaceMethod(null);
      sessionSubmitOperation.setHomeOperation(false);
      // The one-element String array must match the selector string below. The selector lists the
      // same parameter type names in the same order inside the parentheses.
      sessionSubmitOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityPOEndpointBean",
              "submitActivityReservationDetails",
              new String[] {
              "java.lang.String"
              }));
      sessionSubmitOperation
        .setName("submitActivityReservationDetails");
      sessionSubmitOperation.setOwner(sessionBean);
      sessionSubmitOperation.setRemoteOperation(true);
      sessionSubmitOperation.setRemoveOperation(false);
      /* no security-role are listed for method */
      sessionSubmitOperation
        .setSecurityRoles(new SecurityRole[0]);
      sessionSubmitOperation
        .setSelector("submitActivityReservationDetails(java.lang.String)");
      sessionSubmitOperation
        .setTransactionAttribute("Required");
      sessionSubmitOperation.setUnchecked(false);
      /*
       * create the resource reference to jms connection factory
       */
      jmsConnectionFactoryRef = factory.createResourceReference();
      // Container authorization together with a username and password. The same principal and
      // password strings are given to messageBean as resource adapter credentials.
      jmsConnectionFactoryRef
        .setAuthorization("Container");
      jmsConnectionFactoryRef.setDescription(null);
      jmsConnectionFactoryRef
        .setJndiName("jms/activity/QueueConnectionFactory");
      // A resource reference has no children, so its model-element array is empty, not null.
      jmsConnectionFactoryRef
        .setModelElements(new ModelElement[] {});
      jmsConnectionFactoryRef
        .setName("jms/activity/QueueConnectionFactory");
      jmsConnectionFactoryRef.setOwner(sessionBean);
      jmsConnectionFactoryRef.setPassword("<jms-password>");
      jmsConnectionFactoryRef
        .setSharingScope("Shareable");
      jmsConnectionFactoryRef
        .setType("javax.jms.QueueConnectionFactory");
      jmsConnectionFactoryRef.setUsername("guest");
      /*
       * create the resource reference to jms queue
       */
      jmsQueueRef = factory.createResourceReference();
      // The queue reference leaves authorization, sharing scope and credentials null and sets only
      // its names and type. Its JNDI name is the one messageDestination uses.
      jmsQueueRef.setAuthorization(null);
      jmsQueueRef.setDescription(null);
      jmsQueueRef
        .setJndiName("jms/activity/ActivityQueue");
      jmsQueueRef.setModelElements(new ModelElement[] {});
      jmsQueueRef.setName("jms/activity/ActivityQueue");
      jmsQueueRef.setOwner(sessionBean);
      jmsQueueRef.setPassword(null);
      jmsQueueRef.setSharingScope(null);
      jmsQueueRef.setType("javax.jms.Queue");
      jmsQueueRef.setUsername(null);
      // The reference array is set after both references exist. The same two objects also appear
      // in sessionBean's model elements below, so both arrays must change together.
      sessionBean
        .setResourceReferences(new ResourceReference[] {
            jmsConnectionFactoryRef, jmsQueueRef });
      /*
       * create the webservice endpoint
       */
      sessionWebserviceEndpoint = factory
        .createWebserviceEndpoint();
      // Authentication method and realm stay null, and transport guarantee is NONE below.
      sessionWebserviceEndpoint.setAuthMethod(null);
      sessionWebserviceEndpoint.setDescription(null);
      // The endpoint address is relative. Its last segment is the endpoint's own name, not the web
      // service name set in buildActivityPurchaseOrderService.
      sessionWebserviceEndpoint
        .setEndpointAddressURI("webservice1/ActivityPOService");
      sessionWebserviceEndpoint.setName(null);
      sessionWebserviceEndpoint.setOwner(sessionBean);
      // Port component name that must equal activityPoPortComponent's name and the Java and WSDL
      // port names in poPortMapping.
      sessionWebserviceEndpoint
        .setPortComponentName("ActivityPOIntfPort");
      sessionWebserviceEndpoint.setRealm(null);
      sessionWebserviceEndpoint
        .setTransportGuarantee("NONE");
      /*
       * add everything to the session bean
       */
      sessionBean
        .setModelElements(new ModelElement[] {
            sessionCreateOperation, sessionSubmitOperation,
            jmsConnectionFactoryRef, jmsQueueRef,
            sessionWebserviceEndpoint });
      // The endpoint is set both through this typed setter and in the model-element list above;
      // removing one of the two leaves the model inconsistent.
      sessionBean
        .setWebserviceEndpoint(sessionWebserviceEndpoint);

      /*
       * create the purchase order bean
       */
      purchaseOrderBean = factory.createEjbCmpEntityComponent();
      // CMP version 2.x fits the abstract schema name and the relationship roles added later,
      // which use container-managed persistence and relations.
      purchaseOrderBean.setCMPVersion("2.x");
      purchaseOrderBean.setIORSecurityConfig(null);
      // This abstract schema name is repeated on poTableLayout and must stay equal to it.
      purchaseOrderBean
        .setAbstractSchemaName("ActivityPurchaseOrder");
      purchaseOrderBean.setCallRouterClassName(null);
      purchaseOrderBean.setClustered(false);
      purchaseOrderBean.setDefaultPoolSize(1);
      purchaseOrderBean.setDescription(null);
      purchaseOrderBean
        .setDisplayName("ActivityPurchaseOrderEB");
      purchaseOrderBean
        .setEnvironmentEntries(new EnvironmentEntry[0]);
      purchaseOrderBean.setHomeInterfaceClass(null);
      // This home JNDI name equals the name of purchaseOrderEjbRef on messageBean, so that
      // reference resolves to this bean.
      purchaseOrderBean
        .setHomeJndiName("ejb/local/activitysupplier/ActivityPurchaseOrder");
      purchaseOrderBean.setIdleTimeout(0);
      purchaseOrderBean
        .setImplementationClass(factory
          .loadClass("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderBean"));
      purchaseOrderBean.setIsModifiedMethod(null);
      purchaseOrderBean.setJ2EEContainer(null);
      purchaseOrderBean.setLargeIcon(null);
      // Only local home and local interfaces are set, and the remote interface stays null. This
      // matches the references to this bean, which are marked local.
      purchaseOrderBean
        .setLocalHomeInterfaceClass(factory
          .loadClass("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderLocalHome"));
      purchaseOrderBean.setLocalHomeJndiName(null);
      purchaseOrderBean
        .setLocalInterfaceClass(factory
          .loadClass("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderLocal"));
      purchaseOrderBean.setMaxPoolSize(20);
      purchaseOrderBean
        .setMessageDestinations(new MessageDestination[0]);
      purchaseOrderBean
        .setName("ActivityPurchaseOrderBean");
      purchaseOrderBean.setOptimisticLockField(null);
      purchaseOrderBean.setOwner(ejbJar);
      // A simple String key. The same type appears on poIdField, poTableKey, the findByPrimaryKey
      // parameter and poForeignKey, so changing the key type means changing all five.
      purchaseOrderBean.setPrimaryKeyIsSimple(true);
      purchaseOrderBean.setPrimarykeyClass(factory
        .loadClass("java.lang.String"));
      purchaseOrderBean.setReentrant(false);
      purchaseOrderBean.setRemoteInterfaceClass(null);
      purchaseOrderBean
        .setResourceReferences(new ResourceReference[0]);
      purchaseOrderBean.setRunAsIdentity(null);
      purchaseOrderBean.setRunAsPrincipalName(null);
      /* no security-role are listed for bean */
      purchaseOrderBean.setSecurityRoleMap(new HashMap());
      purchaseOrderBean.setSmallIcon(null);
      purchaseOrderBean.setTransactionScope("Distributed");
      purchaseOrderBean
        .setUpdateValidateFields(null);
      // Finder prefetch and a transaction-local data cache are on and select-for-update is off.
      // detailsBean uses the same settings.
      purchaseOrderBean.setUseFinderPrefetch(true);
      purchaseOrderBean.setUseSelectForUpdate(false);
      purchaseOrderBean
        .setUseTransactionLocalDataCache(true);
      purchaseOrderBean.setValidateReads("None");
      purchaseOrderBean.setWebserviceEndpoint(null);

      // A create operation pairs two methods. The home method is create on the local home
      // interface, and the implementation is ejbCreate on the bean class, both taking one
      // ActivityOrder.
      poCreateOperation = factory.createEjbOperation();
      poCreateOperation.setBusinessOperation(false);
      poCreateOperation.setCreateOperation(true);
      poCreateOperation.setDescription(null);
      poCreateOperation
        .setEjbComponent(purchaseOrderBean);
      poCreateOperation.setExcluded(false);
      poCreateOperation.setFindOperation(false);
      poCreateOperation
        .setHomeInterfaceMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderLocalHome",
              "create",
              new String[] { "com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityOrder" }));
      poCreateOperation.setHomeOperation(true);
      poCreateOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderBean",
              "ejbCreate",
              new String[] { "com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityOrder" }));
      poCreateOperation.setName("create");
      poCreateOperation.setOwner(purchaseOrderBean);
      poCreateOperation.setRemoteOperation(false);
      poCreateOperation.setRemoveOperation(false);
      /* no security-role are listed for method */
      poCreateOperation
        .setSecurityRoles(new SecurityRole[0]);
      // The selector repeats the home method signature. Its single parameter type must match the
      // arrays passed to both resolveMethod calls above.
      poCreateOperation
        .setSelector("create(com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityOrder)");
      poCreateOperation.setTransactionAttribute(null);
      // Entity operations are flagged unchecked, while the session and message operations are not;
      // all of them carry empty security-role arrays.
      poCreateOperation.setUnchecked(true);

      // Finder on the local home taking the String key. Its implementation method stays null,
      // because container-managed persistence supplies CMP finders and the bean class has no
      // method for them.
      poFindByPrimaryKeyOperation = factory
        .createEjbOperation();
      poFindByPrimaryKeyOperation
        .setBusinessOperation(false);
      poFindByPrimaryKeyOperation.setCreateOperation(false);
      poFindByPrimaryKeyOperation.setDescription(null);
      poFindByPrimaryKeyOperation
        .setEjbComponent(purchaseOrderBean);
      poFindByPrimaryKeyOperation.setExcluded(false);
      poFindByPrimaryKeyOperation.setFindOperation(true);
      poFindByPrimaryKeyOperation
        .setHomeInterfaceMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderLocalHome",
              "findByPrimaryKey",
              new String[] { "java.lang.String" }));
      poFindByPrimaryKeyOperation.setHomeOperation(true);
      poFindByPrimaryKeyOperation.setMethod(null);
      poFindByPrimaryKeyOperation
        .setName("findByPrimaryKey");
      poFindByPrimaryKeyOperation
        .setOwner(purchaseOrderBean);
      poFindByPrimaryKeyOperation
        .setRemoteOperation(false);
      poFindByPrimaryKeyOperation
        .setRemoveOperation(false);
      /* no security-role are listed for method */
      poFindByPrimaryKeyOperation
        .setSecurityRoles(new SecurityRole[0]);
      poFindByPrimaryKeyOperation
        .setSelector("findByPrimaryKey(java.lang.String)");
      poFindByPrimaryKeyOperation
        .setTransactionAttribute(null);
      poFindByPrimaryKeyOperation.setUnchecked(true);

      // Home remove is resolved on javax.ejb.EJBLocalHome with an Object key, since the bean's
      // local home inherits it. Its implementation is the bean's ejbRemove.
      poHomeRemoveOperation = factory.createEjbOperation();
      poHomeRemoveOperation.setBusinessOperation(false);
      poHomeRemoveOperation.setCreateOperation(false);
      poHomeRemoveOperation.setDescription(null);
      poHomeRemoveOperation
        .setEjbComponent(purchaseOrderBean);
      poHomeRemoveOperation.setExcluded(false);
      poHomeRemoveOperation.setFindOperation(false);
      poHomeRemoveOperation
        .setHomeInterfaceMethod(factory
          .resolveMethod("javax.ejb.EJBLocalHome", "remove",
              new String[] { "java.lang.Object" }));
      poHomeRemoveOperation.setHomeOperation(true);
      poHomeRemoveOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderBean",
              "ejbRemove", new String[] {}));
      poHomeRemoveOperation.setName("remove");
      poHomeRemoveOperation.setOwner(purchaseOrderBean);
      poHomeRemoveOperation.setRemoteOperation(false);
      poHomeRemoveOperation.setRemoveOperation(true);
      /* no security-role are listed for method */
      poHomeRemoveOperation
        .setSecurityRoles(new SecurityRole[0]);
      poHomeRemoveOperation
        .setSelector("remove(java.lang.Object)");
      poHomeRemoveOperation.setTransactionAttribute(null);
      poHomeRemoveOperation.setUnchecked(true);

      // Component-side remove() with no home method and a Required transaction attribute. The home
      // remove above maps to the same ejbRemove but leaves its transaction attribute null.
      poRemoveOperation = factory.createEjbOperation();
      poRemoveOperation.setBusinessOperation(false);
      poRemoveOperation.setCreateOperation(false);
      poRemoveOperation.setDescription(null);
      poRemoveOperation.setEjbComponent(purchaseOrderBean);
      poRemoveOperation.setExcluded(false);
      poRemoveOperation.setFindOperation(false);
      poRemoveOperation.setHomeInterfaceMethod(null);
      poRemoveOperation.setHomeOperation(false);
      poRemoveOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderBean",
              "ejbRemove", new String[] {}));
      poRemoveOperation.setName("remove");
      poRemoveOperation.setOwner(purchaseOrderBean);
      poRemoveOperation.setRemoteOperation(false);
      poRemoveOperation.setRemoveOperation(true);
      /* no security-role are listed for method */
      poRemoveOperation
        .setSecurityRoles(new SecurityRole[0]);
      poRemoveOperation.setSelector("remove()");
      poRemoveOperation.setTransactionAttribute("Required");
      poRemoveOperation.setUnchecked(true);

      // Only created and flagged here. buildPurchaseOrderEntity sets the rest, so it must run
      // after this method or it will dereference a null field.
      poGetIdOperation = factory.createEjbOperation();
      poGetIdOperation.setBusinessOperation(true);
      poGetIdOperation.setCreateOperation(false);
   }

   /**
    * Second build step. It finishes poGetIdOperation and adds the poId field with its table, key
    * and column. It creates the reference to the details bean and the purchase order bean's
    * model-element list, then builds detailsBean and its first eight operations.
    * detailsGetEndDateOperation is left without its transaction attribute and unchecked flag,
    * which the next step sets.
    */
   void buildPurchaseOrderEntity() throws Exception {

      poGetIdOperation.setDescription(null);
      poGetIdOperation.setEjbComponent(purchaseOrderBean);
      poGetIdOperation.setExcluded(false);
      poGetIdOperation.setFindOperation(false);
      poGetIdOperation.setHomeInterfaceMethod(null);
      poGetIdOperation.setHomeOperation(false);
      // getPoId is resolved on the bean class with no parameters. It is the purchase order bean's
      // only business operation.
      poGetIdOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderBean",
              "getPoId", new String[] {}));
      poGetIdOperation.setName("getPoId");
      poGetIdOperation.setOwner(purchaseOrderBean);
      poGetIdOperation.setRemoteOperation(false);
      poGetIdOperation.setRemoveOperation(false);
      /* no security-role are listed for method */
      poGetIdOperation
        .setSecurityRoles(new SecurityRole[0]);
      poGetIdOperation.setSelector("getPoId()");
      poGetIdOperation.setTransactionAttribute("Required");
      poGetIdOperation.setUnchecked(true);

      // The CMP field for the key. Its String type matches the bean's primary key class, and it
      // becomes the one-element primary key array below.
      poIdField = factory.createCMPField();
      poIdField.setAggregate(false);
      poIdField.setDescription("no description");
      poIdField.setName("poId");
      poIdField.setOwner(purchaseOrderBean);
      poIdField
        .setType(factory.loadClass("java.lang.String"));
      purchaseOrderBean
        .setPrimaryKey(new CMPField[] { poIdField });

      // Table layout named after the bean and bound to the abstract schema name of
      // purchaseOrderBean; it owns the poId column and its key.
      poTableLayout = factory.createTableLayout();
      poTableLayout
        .setAbstractSchemaName("ActivityPurchaseOrder");
      // The table is created on deploy and kept on undeploy. detailsTableLayout uses the same
      // pair.
      poTableLayout.setCreateOnDeploy(true);
      // Both tables use the same data source JNDI name and credentials, so they sit in one
      // database.
      poTableLayout
        .setDataSourceJndiName("jdbc/adventure/AdventureDB");
      poTableLayout
        .setDataSourcePassword("<datasource-password>");
      poTableLayout
        .setDataSourcePrincipal("adventurebuilder");
      poTableLayout.setDeleteOnUndeploy(false);
      poTableLayout.setDescription(null);
      poTableLayout.setName("ActivityPurchaseOrderBean");
      poTableLayout.setOwner(purchaseOrderBean);

      poIdTableField = factory.createTableField();
      poIdTableField.setSQLType(null);
      poIdTableField.setAutoIncrement(false);
      poIdTableField.setDescription(null);
      poIdTableField.setJavaType(factory
        .loadClass("java.lang.String"));
      // The mangled name equals the field name here, so the column keeps the CMP field's name.
      poIdTableField.setMangledName("poId");
      poIdTableField.setName("poId");
      poIdTableField.setOwner(poTableLayout);
      // Links the CMP field to its column. Each CMP field in the model maps to exactly one table
      // field this way.
      poIdField
        .setTableFields(new TableField[] { poIdTableField });

      // Primary key of the purchase order table with a simple String key class. Its target is its
      // own table.
      poTableKey = factory.createTableKey();
      poTableKey.setCompoundPrimaryKeyClass(null);
      poTableKey.setDescription(null);
      poTableKey
        .setFields(new TableField[] { poIdTableField });
      poTableKey.setName(null);
      poTableKey.setOwner(poTableLayout);
      poTableKey
        .setSimplePrimaryKeyClass(factory
          .loadClass("java.lang.String"));
      poTableKey.setTargetTable(poTableLayout);
      poTableLayout.setPrimaryKey(poTableKey);

      // The layout lists its column and its key. poForeignKey points here as its target table, but
      // it is owned by and listed under detailsTableLayout.
      poTableLayout
        .setModelElements(new ModelElement[] { poIdTableField,
            poTableKey });

      detailsEjbRef = factory.createEjbReference();
      detailsEjbRef.setDescription(null);
      // The link name must equal detailsBean's name, "ActivityDetailsBean".
      detailsEjbRef.setEjbLinkName("ActivityDetailsBean");
      detailsEjbRef
        .setHomeName("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsLocalHome");
      detailsEjbRef.setJndiName(null);
      // The reference is local, and home and local names point at the local home and local
      // interfaces. The remote and home names repeat those same local classes.
      detailsEjbRef.setLocal(true);
      detailsEjbRef
        .setLocalHomeName("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsLocalHome");
      detailsEjbRef
        .setLocalName("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsLocal");
      // Equal to the home JNDI name that detailsBean sets later, so the reference and the bean
      // agree on the lookup name.
      detailsEjbRef
        .setName("ejb/local/activitysupplier/ActivityDetails");
      detailsEjbRef.setOwner(purchaseOrderBean);
      detailsEjbRef
        .setRemoteName("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsLocal");
      detailsEjbRef.setType("Entity");
      purchaseOrderBean
        .setEjbReferences(new EjbReference[] { detailsEjbRef });

      // Lists the five operations, the key field, the table layout and the details reference.
      // poIdField is also held in the primary key array set above.
      purchaseOrderBean
        .setModelElements(new ModelElement[] { poCreateOperation,
            poFindByPrimaryKeyOperation,
            poHomeRemoveOperation, poRemoveOperation,
            poGetIdOperation, poIdField, poTableLayout,
            detailsEjbRef });

      // Built like purchaseOrderBean, with its own schema and table names and a home JNDI name
      // that matches detailsEjbRef's name.
      detailsBean = factory.createEjbCmpEntityComponent();
      detailsBean.setCMPVersion("2.x");
      detailsBean.setIORSecurityConfig(null);
      detailsBean
        .setAbstractSchemaName("ActivityDetails");
      detailsBean.setCallRouterClassName(null);
      detailsBean.setClustered(false);
      detailsBean.setDefaultPoolSize(1);
      detailsBean.setDescription(null);
      detailsBean
        .setDisplayName("ActivityDetailsEB");
      detailsBean.setEjbReferences(new EjbReference[0]);
      detailsBean
        .setEnvironmentEntries(new EnvironmentEntry[0]);
      detailsBean.setHomeInterfaceClass(null);
      detailsBean
        .setHomeJndiName("ejb/local/activitysupplier/ActivityDetails");
      detailsBean.setIdleTimeout(0);
      detailsBean
        .setImplementationClass(factory
          .loadClass("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsBean"));
      detailsBean.setIsModifiedMethod(null);
      detailsBean.setJ2EEContainer(null);
      detailsBean.setLargeIcon(null);
      detailsBean
        .setLocalHomeInterfaceClass(factory
          .loadClass("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsLocalHome"));
      detailsBean.setLocalHomeJndiName(null);
      detailsBean
        .setLocalInterfaceClass(factory
          .loadClass("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsLocal"));
      detailsBean.setMaxPoolSize(20);
      detailsBean
        .setMessageDestinations(new MessageDestination[0]);
      detailsBean.setName("ActivityDetailsBean");
      detailsBean.setOptimisticLockField(null);
      detailsBean.setOwner(ejbJar);
      detailsBean.setPrimaryKeyIsSimple(true);
      // The key class is java.lang.Object, while the only key field AUTO_PK is an int with an
      // auto-increment column; findByPrimaryKey and detailsPrimaryKey use Object too.
      detailsBean
        .setPrimarykeyClass(factory
          .loadClass("java.lang.Object"));
      detailsBean.setReentrant(false);
      detailsBean.setRemoteInterfaceClass(null);
      detailsBean
        .setResourceReferences(new ResourceReference[0]);
      detailsBean.setRunAsIdentity(null);
      detailsBean.setRunAsPrincipalName(null);
      /* no security-role are listed for bean */
      detailsBean.setSecurityRoleMap(new HashMap());
      detailsBean.setSmallIcon(null);
      detailsBean.setTransactionScope("Distributed");
      detailsBean.setUpdateValidateFields(null);
      detailsBean.setUseFinderPrefetch(true);
      detailsBean.setUseSelectForUpdate(false);
      detailsBean
        .setUseTransactionLocalDataCache(true);
      detailsBean.setValidateReads("None");
      detailsBean.setWebserviceEndpoint(null);

      // Home-side remove for details, resolved on javax.ejb.EJBLocalHome with an Object key,
      // matching the Object primary key class.
      detailsHomeRemoveOperation = factory.createEjbOperation();
      detailsHomeRemoveOperation
        .setBusinessOperation(false);
      detailsHomeRemoveOperation
        .setCreateOperation(false);
      detailsHomeRemoveOperation.setDescription(null);
      detailsHomeRemoveOperation
        .setEjbComponent(detailsBean);
      detailsHomeRemoveOperation.setExcluded(false);
      detailsHomeRemoveOperation
        .setFindOperation(false);
      detailsHomeRemoveOperation
        .setHomeInterfaceMethod(factory.resolveMethod(
            "javax.ejb.EJBLocalHome", "remove",
            new String[] { "java.lang.Object" }));
      detailsHomeRemoveOperation.setHomeOperation(true);
      detailsHomeRemoveOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsBean",
              "ejbRemove", new String[] {}));
      detailsHomeRemoveOperation.setName("remove");
      detailsHomeRemoveOperation
        .setOwner(detailsBean);
      detailsHomeRemoveOperation
        .setRemoteOperation(false);
      detailsHomeRemoveOperation
        .setRemoveOperation(true);
      /* no security-role are listed for method */
      detailsHomeRemoveOperation
        .setSecurityRoles(new SecurityRole[0]);
      detailsHomeRemoveOperation
        .setSelector("remove(java.lang.Object)");
      detailsHomeRemoveOperation
        .setTransactionAttribute(null);
      detailsHomeRemoveOperation.setUnchecked(true);

      // Create takes four values: a String, two Calendar and one int. The same four type names, in
      // the same order, go to the home method, the ejbCreate method and the selector.
      detailsCreateOperation = factory.createEjbOperation();
      detailsCreateOperation
        .setBusinessOperation(false);
      detailsCreateOperation.setCreateOperation(true);
      detailsCreateOperation.setDescription(null);
      detailsCreateOperation.setEjbComponent(detailsBean);
      detailsCreateOperation.setExcluded(false);
      detailsCreateOperation.setFindOperation(false);
      detailsCreateOperation
        .setHomeInterfaceMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsLocalHome",
              "create",
              new String[] {
              "java.lang.String",
              "java.util.Calendar",
              "java.util.Calendar", "int"
              }));
      detailsCreateOperation.setHomeOperation(true);
      detailsCreateOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsBean",
              "ejbCreate",
              new String[] {
              "java.lang.String",
              "java.util.Calendar",
              "java.util.Calendar", "int"
              }));
      detailsCreateOperation.setName("create");
      detailsCreateOperation.setOwner(detailsBean);
      detailsCreateOperation.setRemoteOperation(false);
      detailsCreateOperation.setRemoveOperation(false);
      /* no security-role are listed for method */
      detailsCreateOperation
        .setSecurityRoles(new SecurityRole[0]);
      // The selector separates the parameter types with ", ". Its order matches the resolveMethod
      // arrays above.
      detailsCreateOperation
        .setSelector("create(java.lang.String, java.util.Calendar, java.util.Calendar, int)");
      detailsCreateOperation
        .setTransactionAttribute(null);
      detailsCreateOperation.setUnchecked(true);

      // Finder that takes an Object, the declared key class of detailsBean. Its implementation
      // method is null for the same reason as the purchase order finder.
      detailsFindByPrimaryKeyOperation = factory
        .createEjbOperation();
      detailsFindByPrimaryKeyOperation
        .setBusinessOperation(false);
      detailsFindByPrimaryKeyOperation
        .setCreateOperation(false);
      detailsFindByPrimaryKeyOperation
        .setDescription(null);
      detailsFindByPrimaryKeyOperation
        .setEjbComponent(detailsBean);
      detailsFindByPrimaryKeyOperation
        .setExcluded(false);
      detailsFindByPrimaryKeyOperation
        .setFindOperation(true);
      detailsFindByPrimaryKeyOperation
        .setHomeInterfaceMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsLocalHome",
              "findByPrimaryKey",
              new String[] { "java.lang.Object" }));
      detailsFindByPrimaryKeyOperation
        .setHomeOperation(true);
      detailsFindByPrimaryKeyOperation.setMethod(null);
      detailsFindByPrimaryKeyOperation
        .setName("findByPrimaryKey");
      detailsFindByPrimaryKeyOperation
        .setOwner(detailsBean);
      detailsFindByPrimaryKeyOperation
        .setRemoteOperation(false);
      detailsFindByPrimaryKeyOperation
        .setRemoveOperation(false);
      /* no security-role are listed for method */
      detailsFindByPrimaryKeyOperation
        .setSecurityRoles(new SecurityRole[0]);
      detailsFindByPrimaryKeyOperation
        .setSelector("findByPrimaryKey(java.lang.Object)");
      detailsFindByPrimaryKeyOperation
        .setTransactionAttribute(null);
      detailsFindByPrimaryKeyOperation
        .setUnchecked(true);

      // One of four business getters on detailsBean, each resolved on the bean class with no
      // parameters and given a Required transaction attribute.
      detailsGetHeadCountOperation = factory
        .createEjbOperation();
      detailsGetHeadCountOperation
        .setBusinessOperation(true);
      detailsGetHeadCountOperation
        .setCreateOperation(false);
      detailsGetHeadCountOperation
        .setDescription(null);
      detailsGetHeadCountOperation
        .setEjbComponent(detailsBean);
      detailsGetHeadCountOperation.setExcluded(false);
      detailsGetHeadCountOperation
        .setFindOperation(false);
      detailsGetHeadCountOperation
        .setHomeInterfaceMethod(null);
      detailsGetHeadCountOperation
        .setHomeOperation(false);
      detailsGetHeadCountOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsBean",
              "getHeadCount", new String[] {}));
      detailsGetHeadCountOperation
        .setName("getHeadCount");
      detailsGetHeadCountOperation
        .setOwner(detailsBean);
      detailsGetHeadCountOperation
        .setRemoteOperation(false);
      detailsGetHeadCountOperation
        .setRemoveOperation(false);
      /* no security-role are listed for method */
      detailsGetHeadCountOperation
        .setSecurityRoles(new SecurityRole[0]);
      detailsGetHeadCountOperation
        .setSelector("getHeadCount()");
      detailsGetHeadCountOperation
        .setTransactionAttribute("Required");
      detailsGetHeadCountOperation.setUnchecked(true);

      // Component remove() maps to ejbRemove with Required, like poRemoveOperation.
      detailsRemoveOperation = factory.createEjbOperation();
      detailsRemoveOperation.setBusinessOperation(false);
      detailsRemoveOperation.setCreateOperation(false);
      detailsRemoveOperation.setDescription(null);
      detailsRemoveOperation.setEjbComponent(detailsBean);
      detailsRemoveOperation.setExcluded(false);
      detailsRemoveOperation.setFindOperation(false);
      detailsRemoveOperation.setHomeInterfaceMethod(null);
      detailsRemoveOperation.setHomeOperation(false);
      detailsRemoveOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsBean",
              "ejbRemove", new String[] {}));
      detailsRemoveOperation.setName("remove");
      detailsRemoveOperation.setOwner(detailsBean);
      detailsRemoveOperation.setRemoteOperation(false);
      detailsRemoveOperation.setRemoveOperation(true);
      /* no security-role are listed for method */
      detailsRemoveOperation
        .setSecurityRoles(new SecurityRole[0]);
      detailsRemoveOperation.setSelector("remove()");
      detailsRemoveOperation.setTransactionAttribute("Required");
      detailsRemoveOperation.setUnchecked(true);

      detailsGetActivityIdOperation = factory.createEjbOperation();
      detailsGetActivityIdOperation
        .setBusinessOperation(true);
      detailsGetActivityIdOperation
        .setCreateOperation(false);
      detailsGetActivityIdOperation.setDescription(null);
      detailsGetActivityIdOperation
        .setEjbComponent(detailsBean);
      detailsGetActivityIdOperation.setExcluded(false);
      detailsGetActivityIdOperation
        .setFindOperation(false);
      detailsGetActivityIdOperation
        .setHomeInterfaceMethod(null);
      detailsGetActivityIdOperation
        .setHomeOperation(false);
      detailsGetActivityIdOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsBean",
              "getActivityId", new String[] {}));
      detailsGetActivityIdOperation
        .setName("getActivityId");
      detailsGetActivityIdOperation
        .setOwner(detailsBean);
      detailsGetActivityIdOperation
        .setRemoteOperation(false);
      detailsGetActivityIdOperation
        .setRemoveOperation(false);
      /* no security-role are listed for method */
      detailsGetActivityIdOperation
        .setSecurityRoles(new SecurityRole[0]);
      detailsGetActivityIdOperation
        .setSelector("getActivityId()");
      detailsGetActivityIdOperation
        .setTransactionAttribute("Required");
      detailsGetActivityIdOperation.setUnchecked(true);

      // startDate is stored as a long CMP field while create takes Calendar values. The model
      // records both types but does not relate them.
      detailsGetStartDateOperation = factory
        .createEjbOperation();
      detailsGetStartDateOperation
        .setBusinessOperation(true);
      detailsGetStartDateOperation
        .setCreateOperation(false);
      detailsGetStartDateOperation.setDescription(null);
      detailsGetStartDateOperation
        .setEjbComponent(detailsBean);
      detailsGetStartDateOperation.setExcluded(false);
      detailsGetStartDateOperation
        .setFindOperation(false);
      detailsGetStartDateOperation
        .setHomeInterfaceMethod(null);
      detailsGetStartDateOperation
        .setHomeOperation(false);
      detailsGetStartDateOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsBean",
              "getStartDate", new String[] {}));
      detailsGetStartDateOperation.setName("getStartDate");
      detailsGetStartDateOperation.setOwner(detailsBean);
      detailsGetStartDateOperation
        .setRemoteOperation(false);
      detailsGetStartDateOperation
        .setRemoveOperation(false);
      /* no security-role are listed for method */
      detailsGetStartDateOperation
        .setSecurityRoles(new SecurityRole[0]);
      detailsGetStartDateOperation
        .setSelector("getStartDate()");
      detailsGetStartDateOperation
        .setTransactionAttribute("Required");
      detailsGetStartDateOperation.setUnchecked(true);

      detailsGetEndDateOperation = factory
        .createEjbOperation();
      detailsGetEndDateOperation
        .setBusinessOperation(true);
      detailsGetEndDateOperation
        .setCreateOperation(false);
      detailsGetEndDateOperation.setDescription(null);
      detailsGetEndDateOperation
        .setEjbComponent(detailsBean);
      detailsGetEndDateOperation.setExcluded(false);
      detailsGetEndDateOperation
        .setFindOperation(false);
      detailsGetEndDateOperation
        .setHomeInterfaceMethod(null);
      detailsGetEndDateOperation
        .setHomeOperation(false);
      detailsGetEndDateOperation
        .setMethod(factory
          .resolveMethod(
              "com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityDetailsBean",
              "getEndDate", new String[] {}));
      detailsGetEndDateOperation.setName("getEndDate");
      detailsGetEndDateOperation.setOwner(detailsBean);
      detailsGetEndDateOperation
        .setRemoteOperation(false);
      detailsGetEndDateOperation
        .setRemoveOperation(false);
      /* no security-role are listed for method */
      detailsGetEndDateOperation
        .setSecurityRoles(new SecurityRole[0]);
      // This is the last setter called here. The transaction attribute and unchecked flag follow
      // at the start of buildDetailsEntityAndMessageBean.
      detailsGetEndDateOperation.setSelector("getEndDate()");
   }

   /**
    * Third build step. It finishes detailsGetEndDateOperation, then adds the details CMP fields,
    * the table, the primary key and the foreign key to the purchase order table. It then builds
    * messageBean with its activation property, operation, environment entry, entity reference and
    * broker service reference. It ends after starting the broker mapping and creating
    * processingExceptionQName, which the next step finishes.
    */
   void buildDetailsEntityAndMessageBean() throws Exception {
      // Completes the operation left open by buildPurchaseOrderEntity, so this method must run
      // after that one.
      detailsGetEndDateOperation
        .setTransactionAttribute("Required");
      detailsGetEndDateOperation.setUnchecked(true);

      // Four data fields with the description "no description". Each gets one matching table field
      // further down.
      activityIdField = factory.createCMPField();
      activityIdField.setAggregate(false);
      activityIdField.setDescription("no description");
      activityIdField.setName("activityId");
      activityIdField.setOwner(detailsBean);
      activityIdField
        .setType(factory.loadClass("java.lang.String"));

      startDateField = factory.createCMPField();
      startDateField.setAggregate(false);
      startDateField.setDescription("no description");
      startDateField.setName("startDate");
      startDateField.setOwner(detailsBean);
      // Dates are held as primitive long, and headCount as int; the table fields below use the
      // same Java types.
      startDateField.setType(factory.loadClass("long"));

      endDateField = factory.createCMPField();
      endDateField.setAggregate(false);
      endDateField.setDescription("no description");
      endDateField.setName("endDate");
      endDateField.setOwner(detailsBean);
      endDateField.setType(factory.loadClass("long"));

      headCountField = factory.createCMPField();
      headCountField.setAggregate(false);
      headCountField.setDescription("no description");
      headCountField.setName("headCount");
      headCountField.setOwner(detailsBean);
      headCountField.setType(factory.loadClass("int"));

      // Key field with its own description. The only entry of detailsBean's primary key array, it
      // maps to the auto-increment column.
      autoPkField = factory.createCMPField();
      autoPkField.setAggregate(false);
      autoPkField.setDescription("Auto generated PK field");
      autoPkField.setName("AUTO_PK");
      autoPkField.setOwner(detailsBean);
      autoPkField.setType(factory.loadClass("int"));
      detailsBean
        .setPrimaryKey(new CMPField[] { autoPkField });

      // Table layout of detailsBean with the same data source and deploy flags as poTableLayout.
      detailsTableLayout = factory.createTableLayout();
      detailsTableLayout
        .setAbstractSchemaName("ActivityDetails");
      detailsTableLayout.setCreateOnDeploy(true);
      detailsTableLayout
        .setDataSourceJndiName("jdbc/adventure/AdventureDB");
      detailsTableLayout
        .setDataSourcePassword("<datasource-password>");
      detailsTableLayout
        .setDataSourcePrincipal("adventurebuilder");
      detailsTableLayout.setDeleteOnUndeploy(false);
      detailsTableLayout.setDescription(null);
      detailsTableLayout.setName("ActivityDetailsBean");
      detailsTableLayout.setOwner(detailsBean);
      // The bean lists its eight operations, five CMP fields and its table layout. The table
      // fields are not listed here; they belong to detailsTableLayout.
      detailsBean
        .setModelElements(new ModelElement[] {
            detailsHomeRemoveOperation, detailsCreateOperation,
            detailsFindByPrimaryKeyOperation,
            detailsGetHeadCountOperation,
            detailsRemoveOperation,
            detailsGetActivityIdOperation,
            detailsGetStartDateOperation,
            detailsGetEndDateOperation, activityIdField,
            startDateField, endDateField, headCountField,
            autoPkField, detailsTableLayout });

      // Each table field is created, owned by detailsTableLayout, and then set as the single
      // column of its CMP field.
      activityIdTableField = factory.createTableField();
      activityIdTableField.setSQLType(null);
      activityIdTableField.setAutoIncrement(false);
      activityIdTableField.setDescription(null);
      activityIdTableField
        .setJavaType(factory.loadClass("java.lang.String"));
      activityIdTableField.setMangledName("activityId");
      activityIdTableField.setName("activityId");
      activityIdTableField.setOwner(detailsTableLayout);
      activityIdField
        .setTableFields(new TableField[] { activityIdTableField });

      startDateTableField = factory.createTableField();
      startDateTableField.setSQLType(null);
      startDateTableField.setAutoIncrement(false);
      startDateTableField.setDescription(null);
      startDateTableField.setJavaType(factory
        .loadClass("long"));
      startDateTableField.setMangledName("startDate");
      startDateTableField.setName("startDate");
      startDateTableField.setOwner(detailsTableLayout);
      startDateField
        .setTableFields(new TableField[] { startDateTableField });

      endDateTableField = factory.createTableField();
      endDateTableField.setSQLType(null);
      endDateTableField.setAutoIncrement(false);
      endDateTableField.setDescription(null);
      endDateTableField.setJavaType(factory
        .loadClass("long"));
      endDateTableField.setMangledName("endDate");
      endDateTableField.setName("endDate");
      endDateTableField.setOwner(detailsTableLayout);
      endDateField
        .setTableFields(new TableField[] { endDateTableField });

      headCountTableField = factory.createTableField();
      headCountTableField.setSQLType(null);
      headCountTableField.setAutoIncrement(false);
      headCountTableField.setDescription(null);
      headCountTableField.setJavaType(factory
        .loadClass("int"));
      headCountTableField.setMangledName("headCount");
      headCountTableField.setName("headCount");
      headCountTableField.setOwner(detailsTableLayout);
      headCountField
        .setTableFields(new TableField[] { headCountTableField });

      autoPkTableField = factory.createTableField();
      autoPkTableField.setSQLType(null);
      // The only column here marked auto-increment, so AUTO_PK values come from the table rather
      // than from the create parameters.
      autoPkTableField.setAutoIncrement(true);
      autoPkTableField.setDescription(null);
      autoPkTableField.setJavaType(factory
        .loadClass("int"));
      autoPkTableField.setMangledName("AUTO_PK");
      autoPkTableField.setName("AUTO_PK");
      autoPkTableField.setOwner(detailsTableLayout);
      autoPkField
        .setTableFields(new TableField[] { autoPkTableField });

      // Primary key of the details table on AUTO_PK. It uses the Object key class that the bean
      // declares.
      detailsPrimaryKey = factory.createTableKey();
      detailsPrimaryKey.setCompoundPrimaryKeyClass(null);
      detailsPrimaryKey.setDescription(null);
      detailsPrimaryKey
        .setFields(new TableField[] { autoPkTableField });
      detailsPrimaryKey.setName(null);
      detailsPrimaryKey.setOwner(detailsTableLayout);
      detailsPrimaryKey
        .setSimplePrimaryKeyClass(factory
          .loadClass("java.lang.Object"));
      detailsPrimaryKey.setTargetTable(detailsTableLayout);
      detailsTableLayout.setPrimaryKey(detailsPrimaryKey);

      // Foreign key owned by the details table but targeting poTableLayout. Its String key class
      // matches the purchase order key type.
      poForeignKey = factory.createTableKey();
      poForeignKey.setCompoundPrimaryKeyClass(null);
      poForeignKey.setDescription(null);
      poForeignKey.setName(null);
      poForeignKey.setOwner(detailsTableLayout);
      poForeignKey
        .setSimplePrimaryKeyClass(factory
          .loadClass("java.lang.String"));
      poForeignKey.setTargetTable(poTableLayout);
      /* deferred setting fields */

      poIdDetailsTableField = factory.createTableField();
      // This column belongs to detailsTableLayout yet carries the purchase order key. It is not
      // mapped to any CMP field of detailsBean and is reached only through poForeignKey.
      poIdDetailsTableField.setSQLType(null);
      poIdDetailsTableField.setAutoIncrement(false);
      poIdDetailsTableField.setDescription(null);
      poIdDetailsTableField
        .setJavaType(factory.loadClass("java.lang.String"));
      poIdDetailsTableField.setMangledName(null);
      poIdDetailsTableField.setName("poId");
      poIdDetailsTableField.setOwner(detailsTableLayout);

      // The table's children are the five CMP-backed columns, both keys and the poId column.
      detailsTableLayout
        .setModelElements(new ModelElement[] {
            activityIdTableField, startDateTableField,
            endDateTableField, headCountTableField,
            autoPkTableField, detailsPrimaryKey, poForeignKey,
            poIdDetailsTableField });
      // Set only once poIdDetailsTableField exists, since the key was created before its column.
      poForeignKey
        .setFields(new TableField[] { poIdDetailsTableField });

      // Message bean with no home or local interfaces. Its client view is the messaging type and
      // destination set below.
      messageBean = factory.createEjbMessageDrivenComponent();
      messageBean.setIORSecurityConfig(null);
      messageBean.setCallRouterClassName(null);
      messageBean.setClustered(false);
      messageBean.setDefaultPoolSize(1);
      messageBean.setDescription(null);
      messageBean.setDisplayName("ActivityMessageEJB");
      messageBean.setHomeInterfaceClass(null);
      messageBean.setHomeJndiName(null);
      messageBean.setIdleTimeout(0);
      messageBean
        .setImplementationClass(factory
          .loadClass("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.ActivityMessageBean"));
      messageBean.setJ2EEContainer(null);
      messageBean.setLargeIcon(null);
      messageBean.setLocalHomeInterfaceClass(null);
      messageBean.setLocalHomeJndiName(null);
      messageBean.setLocalInterfaceClass(null);
      // At most one instance runs at a time, while up to 20 may be pooled.
      messageBean.setMaxConcurrentInstances(1);
      messageBean.setMaxPoolSize(20);
      /* no message destination link */
      messageBean.setMessageDestinationLink(null);
      // javax.jms.MessageListener is both the messaging type and the interface onMessageOperation
      // is resolved on, so the two must match.
      messageBean
        .setMessagingType(factory
          .loadClass("javax.jms.MessageListener"));
      messageBean.setName("ActivityMessageEJB");
      messageBean.setOwner(ejbJar);
      messageBean.setRemoteInterfaceClass(null);
      messageBean.setResourceAdapterName(null);
      // Resource adapter credentials equal the username and password of jmsConnectionFactoryRef on
      // sessionBean.
      messageBean.setResourceAdapterPassword("<jms-password>");
      messageBean.setResourceAdapterPrincipal("guest");
      messageBean
        .setResourceReferences(new ResourceReference[0]);
      messageBean.setRunAsIdentity(null);
      messageBean.setRunAsPrincipalName(null);
      /* no security-role are listed for bean */
      messageBean.setSecurityRoleMap(new HashMap());
      messageBean.setSmallIcon(null);
      messageBean.setTransactionScope("Distributed");
      messageBean.setTransactionType("Container");
      messageBean.setWebserviceEndpoint(null);

      // Activation property marking the destination as a queue, the same type as jmsQueueRef on
      // sessionBean.
      destinationTypeProperty = factory
        .createActivationConfigProperty();
      destinationTypeProperty.setDescription(null);
      destinationTypeProperty
        .setName("destinationType");
      destinationTypeProperty.setOwner(messageBean);
      destinationTypeProperty.setValue("javax.jms.Queue");

      onMessageOperation = factory.createEjbOperation();
      onMessageOperation.setBusinessOperation(false);
      onMessageOperation.setCreateOperation(false);
      onMessageOperation.setDescription(null);
      onMessageOperation.setEjbComponent(messageBean);
      onMessageOperation.setExcluded(false);
      onMessageOperation.setFindOperation(false);
      onMessageOperation.setHomeInterfaceMethod(null);
      onMessageOperation.setHomeOperation(false);
      // Resolved on the listener interface rather than on the bean class, with one
      // javax.jms.Message parameter that matches the selector.
      onMessageOperation
        .setMethod(factory
          .resolveMethod("javax.jms.MessageListener",
              "onMessage",
              new String[] { "javax.jms.Message" }));
      onMessageOperation.setName("onMessage");
      onMessageOperation.setOwner(messageBean);
      onMessageOperation.setRemoteOperation(false);
      onMessageOperation.setRemoveOperation(false);
      /* no security-role are listed for method */
      onMessageOperation
        .setSecurityRoles(new SecurityRole[0]);
      onMessageOperation
        .setSelector("onMessage(javax.jms.Message)");
      // The only message bean operation. It uses Required and is not unchecked, like the session
      // operations.
      onMessageOperation.setTransactionAttribute("Required");
      onMessageOperation.setUnchecked(false);

      // String environment entry under param/BrokerServiceURL. Its value is the broker endpoint
      // address the bean is configured with.
      brokerUrlEntry = factory.createEnvironmentEntry();
      brokerUrlEntry.setDescription(null);
      brokerUrlEntry
        .setName("param/BrokerServiceURL");
      brokerUrlEntry.setOwner(messageBean);
      brokerUrlEntry.setPropertyBinding(null);
      brokerUrlEntry.setType("java.lang.String");
      brokerUrlEntry
        .setValue("http://localhost:8080/webservice/WebServiceBroker");

      messageBean
        .setEnvironmentEntries(new EnvironmentEntry[] { brokerUrlEntry });

      // Local reference to purchaseOrderBean. Its name equals that bean's home JNDI name and its
      // link name equals its bean name.
      purchaseOrderEjbRef = factory.createEjbReference();
      purchaseOrderEjbRef.setDescription(null);
      purchaseOrderEjbRef
        .setEjbLinkName("ActivityPurchaseOrderBean");
      purchaseOrderEjbRef
        .setHomeName("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderLocalHome");
      purchaseOrderEjbRef.setJndiName(null);
      purchaseOrderEjbRef.setLocal(true);
      purchaseOrderEjbRef
        .setLocalHomeName("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderLocalHome");
      purchaseOrderEjbRef
        .setLocalName("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderLocal");
      purchaseOrderEjbRef
        .setName("ejb/local/activitysupplier/ActivityPurchaseOrder");
      purchaseOrderEjbRef.setOwner(messageBean);
      purchaseOrderEjbRef
        .setRemoteName("com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb.ActivityPurchaseOrderLocal");
      purchaseOrderEjbRef.setType("Entity");

      messageBean
        .setEjbReferences(new EjbReference[] { purchaseOrderEjbRef });

      // Service reference with no JAX-RPC handlers. Its mapping file path equals the file name on
      // brokerJavaWsdlMapping.
      webServiceBrokerRef = factory.createWebServiceReference();
      webServiceBrokerRef
        .setJAXRPCHandlers(new JAXRPCHandler[0]);
      webServiceBrokerRef.setJAXRPCMappingFile("META-INF/webservicebroker-mapping.xml");
      webServiceBrokerRef.setWSDLFile("META-INF/wsdl/WebServiceBroker.wsdl");
      webServiceBrokerRef.setDescription("service ref");
      webServiceBrokerRef.setDisplayName(null);
      webServiceBrokerRef.setJ2EEContainer(null);
      webServiceBrokerRef.setLargeIcon(null);
      webServiceBrokerRef
        .setName("service/WebServiceBroker");
      webServiceBrokerRef.setOwner(messageBean);
      // Service interface and implementation class names of the broker client.
      // brokerServiceInterfaceMapping repeats the interface name.
      webServiceBrokerRef
        .setServiceInterface("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.WebServiceBroker");
      webServiceBrokerRef
        .setServiceInterfaceImpl("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.WebServiceBrokerImpl");
      // The service QName setter stays null. webServiceBrokerServiceQName is attached only as a
      // model element of this reference.
      webServiceBrokerRef.setServiceQName(null);
      webServiceBrokerRef.setSmallIcon(null);
      webServiceBrokerRef.setWsdlOverride("file://var/tmp//wsdl/WebServiceBroker.wsdl");

      // Service QName in the urn:WebServiceBroker namespace. The broker mapping elements below use
      // the same namespace URI.
      webServiceBrokerServiceQName = factory.createQNameWrapper();
      webServiceBrokerServiceQName.setDescription(null);
      webServiceBrokerServiceQName
        .setLocalPart("WebServiceBroker");
      webServiceBrokerServiceQName.setName(null);
      webServiceBrokerServiceQName
        .setNamespaceURI("urn:WebServiceBroker");
      webServiceBrokerServiceQName
        .setOwner(webServiceBrokerRef);
      webServiceBrokerServiceQName.setPrefix("servicens");

      // Mapping root that holds the same file path as the reference's JAX-RPC mapping file.
      brokerJavaWsdlMapping = factory.createJavaWSDLMapping();
      brokerJavaWsdlMapping.setDescription(null);
      brokerJavaWsdlMapping.setName(null);
      brokerJavaWsdlMapping.setOwner(webServiceBrokerRef);
      brokerJavaWsdlMapping
        .setWsdlFileName("META-INF/webservicebroker-mapping.xml");

      // The reference lists its QName and mapping; the mapping is also set through its typed
      // setter right after.
      webServiceBrokerRef
        .setModelElements(new ModelElement[] {
            webServiceBrokerServiceQName,
            brokerJavaWsdlMapping });
      webServiceBrokerRef
        .setJavaWSDLMapping(brokerJavaWsdlMapping);

      // The J2EE namespace uses an empty prefix, making it the default namespace of the mapping.
      // The XML Schema instance namespace below uses xsi.
      brokerJ2eeNamespace = factory.createXMLNamespace();
      brokerJ2eeNamespace
        .setURI("http://java.sun.com/xml/ns/j2ee");
      brokerJ2eeNamespace.setDescription(null);
      brokerJ2eeNamespace.setName(null);
      brokerJ2eeNamespace.setOwner(brokerJavaWsdlMapping);
      brokerJ2eeNamespace.setPrefix("");

      brokerXsiNamespace = factory.createXMLNamespace();
      brokerXsiNamespace
        .setURI("http://www.w3.org/2001/XMLSchema-instance");
      brokerXsiNamespace.setDescription(null);
      brokerXsiNamespace
        .setName("http://www.w3.org/2001/XMLSchema-instance");
      brokerXsiNamespace
        .setOwner(brokerJavaWsdlMapping);
      brokerXsiNamespace.setPrefix("xsi");

      // Maps the urn:WebServiceBroker namespace to the pomessagebean Java package named in
      // setPackageType.
      brokerPackageMapping = factory.createPackageMapping();
      brokerPackageMapping.setDescription(null);
      brokerPackageMapping
        .setModelElements(new ModelElement[] {});
      brokerPackageMapping
        .setName("com.sun.j2ee.blueprints.activitysupplier.pomessagebeancom.sun.j2ee.blueprints.activitysupplier.pomessagebean");
      brokerPackageMapping
        .setNamespaceURI("urn:WebServiceBroker");
      brokerPackageMapping
        .setOwner(brokerJavaWsdlMapping);
      brokerPackageMapping
        .setPackageType("com.sun.j2ee.blueprints.activitysupplier.pomessagebean");

      // Type mapping for the ProcessingException fault as a complexType. Its Java type equals the
      // exception type of processingExceptionMapping.
      processingExceptionTypeMapping = factory
        .createJavaXMLTypeMapping();
      processingExceptionTypeMapping
        .setQNameScope("complexType");
      processingExceptionTypeMapping.setDescription(null);
      processingExceptionTypeMapping
        .setJavaType("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.ProcessingException");
      processingExceptionTypeMapping.setName(null);
      processingExceptionTypeMapping
        .setOwner(brokerJavaWsdlMapping);

      // Created and described here and finished at the start of buildWebServiceBrokerMappings, so
      // that step must follow this one.
      processingExceptionQName = factory.createQNameWrapper();
      processingExceptionQName
        .setDescription(null);
   }

   /**
    * Fourth build step. It finishes processingExceptionQName and builds the rest of the broker
    * mapping: four type mappings, two fault mappings, the service and port mapping, and the
    * endpoint interface mapping. It also builds the submitDocument method mapping with its
    * parameter and return value. It then attaches messageDestination to messageBean, builds the
    * purchase order–details relation and its foreign key link, and starts webService.
    */
   void buildWebServiceBrokerMappings() throws Exception {

      // Completes the QName left open by the previous step; its owner is the exception type
      // mapping, not the mapping root.
      processingExceptionQName
        .setLocalPart("ProcessingException");
      processingExceptionQName.setName(null);
      processingExceptionQName
        .setNamespaceURI("urn:WebServiceBroker");
      processingExceptionQName
        .setOwner(processingExceptionTypeMapping);
      processingExceptionQName.setPrefix("typeNS");
      processingExceptionTypeMapping
        .setRootTypeQName(processingExceptionQName);

      // Maps the XML element message to the Java variable message. InvalidDocumentException below
      // uses the same pair.
      processingExceptionVariable = factory
        .createVariableMapping();
      processingExceptionVariable
        .setXMLAttributeName(null);
      processingExceptionVariable
        .setXMLElementName("message");
      processingExceptionVariable.setDataMember(null);
      processingExceptionVariable.setDescription(null);
      processingExceptionVariable
        .setJavaVariableName("message");
      processingExceptionVariable
        .setModelElements(new ModelElement[] {});
      processingExceptionVariable.setName(null);
      processingExceptionVariable
        .setOwner(processingExceptionTypeMapping);

      // Each type mapping owns its root QName and one variable mapping, and lists both.
      processingExceptionTypeMapping
        .setModelElements(new ModelElement[] {
            processingExceptionQName,
            processingExceptionVariable });

      invalidDocumentTypeMapping = factory
        .createJavaXMLTypeMapping();
      invalidDocumentTypeMapping
        .setQNameScope("complexType");
      invalidDocumentTypeMapping.setDescription(null);
      invalidDocumentTypeMapping
        .setJavaType("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.InvalidDocumentException");
      invalidDocumentTypeMapping.setName(null);
      invalidDocumentTypeMapping
        .setOwner(brokerJavaWsdlMapping);

      invalidDocumentQName = factory.createQNameWrapper();
      invalidDocumentQName.setDescription(null);
      invalidDocumentQName
        .setLocalPart("InvalidDocumentException");
      invalidDocumentQName.setName(null);
      invalidDocumentQName
        .setNamespaceURI("urn:WebServiceBroker");
      invalidDocumentQName
        .setOwner(invalidDocumentTypeMapping);
      invalidDocumentQName.setPrefix("typeNS");
      invalidDocumentTypeMapping
        .setRootTypeQName(invalidDocumentQName);

      invalidDocumentVariable = factory.createVariableMapping();
      invalidDocumentVariable
        .setXMLAttributeName(null);
      invalidDocumentVariable
        .setXMLElementName("message");
      invalidDocumentVariable.setDataMember(null);
      invalidDocumentVariable.setDescription(null);
      invalidDocumentVariable
        .setJavaVariableName("message");
      invalidDocumentVariable
        .setModelElements(new ModelElement[] {});
      invalidDocumentVariable.setName(null);
      invalidDocumentVariable
        .setOwner(invalidDocumentTypeMapping);

      invalidDocumentTypeMapping
        .setModelElements(new ModelElement[] {
            invalidDocumentQName,
            invalidDocumentVariable });

      // Request wrapper for submitDocument. Its element name is the operation name, and its
      // variable is String_1, the part name used by brokerParamMessageMapping.
      submitDocumentRequestTypeMapping = factory
        .createJavaXMLTypeMapping();
      submitDocumentRequestTypeMapping
        .setQNameScope("complexType");
      submitDocumentRequestTypeMapping
        .setDescription(null);
      submitDocumentRequestTypeMapping
        .setJavaType("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.BrokerServiceIntf_submitDocument_RequestStruct");
      submitDocumentRequestTypeMapping.setName(null);
      submitDocumentRequestTypeMapping
        .setOwner(brokerJavaWsdlMapping);

      submitDocumentQName = factory.createQNameWrapper();
      submitDocumentQName.setDescription(null);
      submitDocumentQName
        .setLocalPart("submitDocument");
      submitDocumentQName.setName(null);
      submitDocumentQName
        .setNamespaceURI("urn:WebServiceBroker");
      submitDocumentQName
        .setOwner(submitDocumentRequestTypeMapping);
      submitDocumentQName.setPrefix("typeNS");
      submitDocumentRequestTypeMapping
        .setRootTypeQName(submitDocumentQName);

      // XML element String_1 equals the WSDL part name on brokerParamMessageMapping.
      submitDocumentVariable = factory.createVariableMapping();
      submitDocumentVariable.setXMLAttributeName(null);
      submitDocumentVariable
        .setXMLElementName("String_1");
      submitDocumentVariable.setDataMember(null);
      submitDocumentVariable.setDescription(null);
      submitDocumentVariable
        .setJavaVariableName("string_1");
      submitDocumentVariable
        .setModelElements(new ModelElement[] {});
      submitDocumentVariable.setName(null);
      submitDocumentVariable
        .setOwner(submitDocumentRequestTypeMapping);

      submitDocumentRequestTypeMapping
        .setModelElements(new ModelElement[] { submitDocumentQName,
            submitDocumentVariable });

      // Response wrapper whose root element is submitDocumentResponse. Its variable result equals
      // the part name of brokerReturnMapping.
      submitDocumentResponseTypeMapping = factory
        .createJavaXMLTypeMapping();
      submitDocumentResponseTypeMapping
        .setQNameScope("complexType");
      submitDocumentResponseTypeMapping
        .setDescription(null);
      submitDocumentResponseTypeMapping
        .setJavaType("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.BrokerServiceIntf_submitDocument_ResponseStruct");
      submitDocumentResponseTypeMapping.setName(null);
      submitDocumentResponseTypeMapping
        .setOwner(brokerJavaWsdlMapping);

      submitDocumentResponseQName = factory.createQNameWrapper();
      submitDocumentResponseQName.setDescription(null);
      submitDocumentResponseQName
        .setLocalPart("submitDocumentResponse");
      submitDocumentResponseQName.setName(null);
      submitDocumentResponseQName
        .setNamespaceURI("urn:WebServiceBroker");
      submitDocumentResponseQName
        .setOwner(submitDocumentResponseTypeMapping);
      submitDocumentResponseQName.setPrefix("typeNS");
      submitDocumentResponseTypeMapping
        .setRootTypeQName(submitDocumentResponseQName);

      submitDocumentResponseVariable = factory
        .createVariableMapping();
      submitDocumentResponseVariable
        .setXMLAttributeName(null);
      submitDocumentResponseVariable
        .setXMLElementName("result");
      submitDocumentResponseVariable.setDataMember(null);
      submitDocumentResponseVariable.setDescription(null);
      submitDocumentResponseVariable
        .setJavaVariableName("result");
      submitDocumentResponseVariable
        .setModelElements(new ModelElement[] {});
      submitDocumentResponseVariable.setName(null);
      submitDocumentResponseVariable
        .setOwner(submitDocumentResponseTypeMapping);

      submitDocumentResponseTypeMapping
        .setModelElements(new ModelElement[] {
            submitDocumentResponseQName,
            submitDocumentResponseVariable });

      // Fault mapping from the exMsgNS:ProcessingException WSDL message to the Java exception
      // type. It has an empty constructor parameter order.
      processingExceptionMapping = factory
        .createExceptionMapping();
      processingExceptionMapping
        .setWSDLMessage("exMsgNS:ProcessingException");
      processingExceptionMapping.setDescription(null);
      processingExceptionMapping
        .setExceptionType("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.ProcessingException");
      processingExceptionMapping.setName(null);
      processingExceptionMapping
        .setOwner(brokerJavaWsdlMapping);

      // separately created new element
      processingExceptionParamOrder = factory
        .createConstructorParameterOrder();
      // The parameter order has no children. It is set both as the fault mapping's only model
      // element and through setConstructorParameterOrder.
      processingExceptionParamOrder.setDescription(null);
      processingExceptionParamOrder
        .setModelElements(new ModelElement[] {});
      processingExceptionParamOrder.setName(null);
      processingExceptionParamOrder
        .setOwner(processingExceptionMapping);
      processingExceptionMapping
        .setModelElements(new ModelElement[] { processingExceptionParamOrder });
      processingExceptionMapping
        .setConstructorParameterOrder(processingExceptionParamOrder);

      // Same structure as processingExceptionMapping, for InvalidDocumentException.
      invalidDocumentExceptionMapping = factory
        .createExceptionMapping();
      invalidDocumentExceptionMapping
        .setWSDLMessage("exMsgNS:InvalidDocumentException");
      invalidDocumentExceptionMapping
        .setDescription(null);
      invalidDocumentExceptionMapping
        .setExceptionType("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.InvalidDocumentException");
      invalidDocumentExceptionMapping.setName(null);
      invalidDocumentExceptionMapping
        .setOwner(brokerJavaWsdlMapping);

      // separately created new element
      invalidDocumentParamOrder = factory
        .createConstructorParameterOrder();
      invalidDocumentParamOrder.setDescription(null);
      invalidDocumentParamOrder
        .setModelElements(new ModelElement[] {});
      invalidDocumentParamOrder.setName(null);
      invalidDocumentParamOrder
        .setOwner(invalidDocumentExceptionMapping);
      invalidDocumentExceptionMapping
        .setModelElements(new ModelElement[] { invalidDocumentParamOrder });
      invalidDocumentExceptionMapping
        .setConstructorParameterOrder(invalidDocumentParamOrder);

      // Service interface mapping for the broker client; its interface name equals the service
      // interface on webServiceBrokerRef.
      brokerServiceInterfaceMapping = factory
        .createServiceInterfaceMapping();
      brokerServiceInterfaceMapping.setDescription(null);
      brokerServiceInterfaceMapping.setName(null);
      brokerServiceInterfaceMapping
        .setOwner(brokerJavaWsdlMapping);
      brokerServiceInterfaceMapping
        .setServiceInterface("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.WebServiceBroker");

      // WSDL service name WebServiceBroker in urn:WebServiceBroker, set as the mapping's service
      // name.
      brokerServiceNameQName = factory.createQNameWrapper();
      brokerServiceNameQName.setDescription(null);
      brokerServiceNameQName
        .setLocalPart("WebServiceBroker");
      brokerServiceNameQName.setName(null);
      brokerServiceNameQName
        .setNamespaceURI("urn:WebServiceBroker");
      brokerServiceNameQName
        .setOwner(brokerServiceInterfaceMapping);
      brokerServiceNameQName.setPrefix("serviceNS");
      brokerServiceInterfaceMapping
        .setWSDLServiceName(brokerServiceNameQName);

      // Java and WSDL port names are both BrokerServiceIntfPort.
      brokerPortMapping = factory.createPortMapping();
      brokerPortMapping.setDescription(null);
      brokerPortMapping
        .setJavaPortName("BrokerServiceIntfPort");
      brokerPortMapping.setModelElements(new ModelElement[] {});
      brokerPortMapping.setName(null);
      brokerPortMapping
        .setOwner(brokerServiceInterfaceMapping);
      brokerPortMapping
        .setPortName("BrokerServiceIntfPort");
      brokerServiceInterfaceMapping
        .setModelElements(new ModelElement[] {
            brokerServiceNameQName, brokerPortMapping });

      // Endpoint interface mapping whose name and interface are both BrokerServiceIntf. Its port
      // type, binding and method are added below.
      brokerEndpointInterfaceMapping = factory
        .createServiceEndpointInterfaceMapping();
      brokerEndpointInterfaceMapping
        .setDescription(null);
      brokerEndpointInterfaceMapping
        .setName("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.BrokerServiceIntf");
      brokerEndpointInterfaceMapping
        .setOwner(brokerJavaWsdlMapping);
      brokerEndpointInterfaceMapping
        .setServiceEndpointInterface("com.sun.j2ee.blueprints.activitysupplier.pomessagebean.BrokerServiceIntf");
      // Lists eleven children of the mapping root. The port type, binding and method QNames are
      // added later under the endpoint interface mapping, not here.
      brokerJavaWsdlMapping
        .setModelElements(new ModelElement[] {
            brokerJ2eeNamespace,
            brokerXsiNamespace,
            brokerPackageMapping,
            processingExceptionTypeMapping,
            invalidDocumentTypeMapping,
            submitDocumentRequestTypeMapping,
            submitDocumentResponseTypeMapping,
            processingExceptionMapping,
            invalidDocumentExceptionMapping,
            brokerServiceInterfaceMapping,
            brokerEndpointInterfaceMapping });

      // Port type QName BrokerServiceIntf, set as the endpoint interface mapping's WSDL port type.
      brokerPortTypeQName = factory.createQNameWrapper();
      brokerPortTypeQName.setDescription(null);
      brokerPortTypeQName
        .setLocalPart("BrokerServiceIntf");
      brokerPortTypeQName.setName(null);
      brokerPortTypeQName
        .setNamespaceURI("urn:WebServiceBroker");
      brokerPortTypeQName
        .setOwner(brokerEndpointInterfaceMapping);
      brokerPortTypeQName.setPrefix("portTypeNS");
      brokerEndpointInterfaceMapping
        .setWsdlPortType(brokerPortTypeQName);

      // Binding QName BrokerServiceIntfBinding, set as the endpoint interface mapping's WSDL
      // binding.
      brokerBindingQName = factory.createQNameWrapper();
      brokerBindingQName.setDescription(null);
      brokerBindingQName
        .setLocalPart("BrokerServiceIntfBinding");
      brokerBindingQName.setName(null);
      brokerBindingQName
        .setNamespaceURI("urn:WebServiceBroker");
      brokerBindingQName
        .setOwner(brokerEndpointInterfaceMapping);
      brokerBindingQName.setPrefix("bindingNS");
      brokerEndpointInterfaceMapping
        .setWsdlBinding(brokerBindingQName);

      // Maps the Java method submitDocument to the WSDL operation of the same name with no wrapped
      // element; its parameter and return mappings follow.
      brokerMethodMapping = factory
        .createServiceEndpointMethodMapping();
      brokerMethodMapping.setDescription(null);
      brokerMethodMapping.setJavaMethodName("submitDocument");
      brokerMethodMapping.setName(null);
      brokerMethodMapping
        .setOwner(brokerEndpointInterfaceMapping);
      brokerMethodMapping.setWrappedElement(null);
      brokerMethodMapping.setWsdlOperation("submitDocument");
      brokerEndpointInterfaceMapping
        .setModelElements(new ModelElement[] {
            brokerPortTypeQName, brokerBindingQName,
            brokerMethodMapping });

      // The position is a string, "0" for the first and only String parameter.
      brokerParamMapping = factory.createMethodParamPartsMapping();
      brokerParamMapping.setDescription(null);
      brokerParamMapping.setName(null);
      brokerParamMapping.setOwner(brokerMethodMapping);
      brokerParamMapping.setParamPosition("0");
      brokerParamMapping
        .setParamType("java.lang.String");

      // Maps parameter 0 to part String_1 as an IN parameter outside the SOAP header. That part
      // name must match the request struct's element.
      brokerParamMessageMapping = factory.createWSDLMessageMapping();
      brokerParamMessageMapping.setSOAPHeader(false);
      brokerParamMessageMapping
        .setWSDLMessagePartName("String_1");
      brokerParamMessageMapping.setDescription(null);
      brokerParamMessageMapping.setName(null);
      brokerParamMessageMapping.setOwner(brokerParamMapping);
      brokerParamMessageMapping.setParameterMode("IN");
      brokerParamMapping
        .setWSDLMessageMapping(brokerParamMessageMapping);
      brokerParamMapping
        .setModelElements(new ModelElement[] { brokerParamMessageMapping });

      // Request message QName BrokerServiceIntf_submitDocument, set both as a child and as the
      // WSDL message of the parameter mapping.
      brokerMessageQName = factory.createQNameWrapper();
      brokerMessageQName.setDescription(null);
      brokerMessageQName
        .setLocalPart("BrokerServiceIntf_submitDocument");
      brokerMessageQName.setName(null);
      brokerMessageQName
        .setNamespaceURI("urn:WebServiceBroker");
      brokerMessageQName
        .setOwner(brokerParamMessageMapping);
      brokerMessageQName.setPrefix("wsdlMsgNS");
      brokerParamMessageMapping
        .setModelElements(new ModelElement[] { brokerMessageQName });
      brokerParamMessageMapping
        .setWSDLMessage(brokerMessageQName);

      // The String return value maps to part result of the response message.
      brokerReturnMapping = factory
        .createWSDLReturnValueMapping();
      brokerReturnMapping
        .setWSDLMessagePartName("result");
      brokerReturnMapping.setDescription(null);
      brokerReturnMapping
        .setMethodReturnValue("java.lang.String");
      brokerReturnMapping.setName(null);
      brokerReturnMapping.setOwner(brokerMethodMapping);
      brokerMethodMapping
        .setWSDLReturnValueMapping(brokerReturnMapping);
      brokerMethodMapping
        .setModelElements(new ModelElement[] { brokerParamMapping,
            brokerReturnMapping });

      // Response message QName that appends "Response" to the request message's local part.
      brokerResponseMessageQName = factory.createQNameWrapper();
      brokerResponseMessageQName
        .setDescription(null);
      brokerResponseMessageQName
        .setLocalPart("BrokerServiceIntf_submitDocumentResponse");
      brokerResponseMessageQName.setName(null);
      brokerResponseMessageQName
        .setNamespaceURI("urn:WebServiceBroker");
      brokerResponseMessageQName
        .setOwner(brokerReturnMapping);
      brokerResponseMessageQName.setPrefix("wsdlMsgNS");
      brokerReturnMapping
        .setModelElements(new ModelElement[] { brokerResponseMessageQName });
      brokerReturnMapping
        .setWSDLMessage(brokerResponseMessageQName);

      // Destination with only a JNDI name. The same object is set three times on messageBean: in
      // its model elements, its destination array and its single destination.
      messageDestination = factory.createMessageDestination();
      messageDestination.setDescription(null);
      messageDestination.setDisplayName(null);
      messageDestination
        .setJndiName("jms/activity/ActivityQueue");
      messageDestination.setName(null);
      messageDestination.setOwner(messageBean);

      // Six children: activation property, operation, environment entry, entity reference, service
      // reference and destination.
      messageBean
        .setModelElements(new ModelElement[] {
            destinationTypeProperty, onMessageOperation,
            brokerUrlEntry, purchaseOrderEjbRef,
            webServiceBrokerRef, messageDestination });
      messageBean
        .setMessageDestinations(new MessageDestination[] { messageDestination });
      messageBean
        .setMessageDestination(messageDestination);

      // Relation with no name, owned by ejbJar and listed among ejbJar's model elements in the
      // next step.
      poDetailsRelation = factory.createEjbRelation();
      poDetailsRelation.setDescription(null);
      poDetailsRelation.setName(null);
      poDetailsRelation.setOwner(ejbJar);

      // One side on purchaseOrderBean. The relationship field activities is a
      // java.util.Collection, and the role carries no storage representation of its own.
      poRole = factory.createEjbRelationshipRole();
      poRole.setCascadeDelete(false);
      poRole.setDescription(null);
      poRole.setFieldName("activities");
      poRole.setFieldType(factory
        .loadClass("java.util.Collection"));
      poRole.setMultiplicity("One");
      poRole.setName("ActivityPurchaseOrderBean");
      poRole.setOwner(poDetailsRelation);
      poRole.setRepresentation("none");
      poRole.setRoleSource(purchaseOrderBean);

      // Each entity gets a one-element role array holding its own side of the relation.
      purchaseOrderBean
        .setEjbRelationshipRoles(new EjbRelationshipRole[] { poRole });

      // Many side on detailsBean, with no relationship field. Its foreignKey representation
      // matches foreignKeyRep.
      detailsRole = factory.createEjbRelationshipRole();
      // Cascade delete on the Many role means that removing a purchase order also removes its
      // details, while the One role sets it off.
      detailsRole.setCascadeDelete(true);
      detailsRole.setDescription(null);
      detailsRole.setFieldName(null);
      detailsRole.setFieldType(null);
      detailsRole.setMultiplicity("Many");
      detailsRole.setName("ActivityDetailsBean");
      detailsRole.setOwner(poDetailsRelation);
      detailsRole.setRepresentation("foreignKey");
      detailsRole.setRoleSource(detailsBean);

      detailsBean
        .setEjbRelationshipRoles(new EjbRelationshipRole[] { detailsRole });

      // Links the relation to poForeignKey from the details table, the key built in
      // buildDetailsEntityAndMessageBean.
      foreignKeyRep = factory.createForeignKeyRelationRep();
      foreignKeyRep.setDescription(null);
      foreignKeyRep.setName(null);
      foreignKeyRep.setOwner(poDetailsRelation);
      foreignKeyRep.setTableKey(poForeignKey);

      poDetailsRelation
        .setModelElements(new ModelElement[] { poRole, detailsRole,
            foreignKeyRep });

      // Created here with its mapping file and WSDL file and finished in
      // buildActivityPurchaseOrderService.
      webService = factory.createWebService();
      webService.setJAXRPCMappingFile("META-INF/ActivityPurchaseOrderServiceMap.xml");
      webService.setWSDLFile("META-INF/wsdl/ActivityPurchaseOrderService.wsdl");
   }

   /**
    * Fifth build step. It finishes webService and sets ejbJar's children now that all four beans,
    * the relation and the service exist. It then builds the port component that links the service
    * to sessionBean and the published service's mapping tree up to the endpoint method mapping,
    * leaving that mapping's children to finishPortMappings.
    */
   void buildActivityPurchaseOrderService() throws Exception {

      // Completes the service begun at the end of the previous step, so this step must follow it.
      webService.setDescription(null);
      webService.setDisplayName(null);
      webService.setJ2EEContainer(null);
      webService.setLargeIcon(null);
      webService
        .setName("ActivityPurchaseOrderService");
      webService.setOwner(ejbJar);
      webService.setSmallIcon(null);
      // The WSDL publish location is a file URL. webServiceBrokerRef's WSDL override uses the same
      // directory.
      webService.setWsdlPublishLocation("file://var/tmp//wsdl/ActivityPurchaseOrderService.wsdl");
      // Set here, not earlier, because it needs messageBean, poDetailsRelation and webService,
      // which are created only in later steps.
      ejbJar
        .setModelElements(new ModelElement[] { sessionBean,
            purchaseOrderBean, detailsBean, messageBean,
            poDetailsRelation, webService });

      // The same pair of namespaces as on the broker mapping, here owned directly by the web
      // service.
      webServiceJ2eeNamespace = factory.createXMLNamespace();
      webServiceJ2eeNamespace
        .setURI("http://java.sun.com/xml/ns/j2ee");
      webServiceJ2eeNamespace.setDescription(null);
      webServiceJ2eeNamespace.setName(null);
      webServiceJ2eeNamespace.setOwner(webService);
      webServiceJ2eeNamespace.setPrefix("");

      webServiceXsiNamespace = factory.createXMLNamespace();
      webServiceXsiNamespace
        .setURI("http://www.w3.org/2001/XMLSchema-instance");
      webServiceXsiNamespace.setDescription(null);
      webServiceXsiNamespace
        .setName("http://www.w3.org/2001/XMLSchema-instance");
      webServiceXsiNamespace.setOwner(webService);
      webServiceXsiNamespace.setPrefix("xsi");

      // Port component named ActivityPOIntfPort, the same port name set on
      // sessionWebserviceEndpoint. Its endpoint interface is ActivityPOIntf.
      activityPoPortComponent = factory.createPortComponent();
      activityPoPortComponent
        .setJAXRPCHandlers(new JAXRPCHandler[0]);
      activityPoPortComponent
        .setDescription("port component description");
      activityPoPortComponent.setDisplayName(null);
      activityPoPortComponent.setLargeIcon(null);
      activityPoPortComponent
        .setName("ActivityPOIntfPort");
      activityPoPortComponent.setOwner(webService);
      activityPoPortComponent.setServiceEndpointInterface(factory
        .loadClass("com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityPOIntf"));
      activityPoPortComponent.setSmallIcon(null);

      // WSDL port QName in urn:ActivityPurchaseOrderService, attached through setWSDLPort and the
      // component's model elements.
      activityPoPortQName = factory.createQNameWrapper();
      activityPoPortQName.setDescription(null);
      activityPoPortQName
        .setLocalPart("ActivityPOIntfPort");
      activityPoPortQName.setName(null);
      activityPoPortQName
        .setNamespaceURI("urn:ActivityPurchaseOrderService");
      activityPoPortQName
        .setOwner(activityPoPortComponent);
      activityPoPortQName.setPrefix("ActivityPOns");
      activityPoPortComponent
        .setWSDLPort(activityPoPortQName);

      // Links the port to the implementing bean. Both link name and name must equal sessionBean's
      // name.
      activityPoEndpointRef = factory.createWebServiceEjbReference();
      activityPoEndpointRef.setDescription(null);
      activityPoEndpointRef
        .setEjbLinkName("ActivityPOEndpointBean");
      activityPoEndpointRef
        .setName("ActivityPOEndpointBean");
      activityPoEndpointRef
        .setOwner(activityPoPortComponent);

      activityPoPortComponent
        .setModelElements(new ModelElement[] {
            activityPoPortQName, activityPoEndpointRef });
      // The reference is set as the service implementation bean and is also listed among the
      // component's children.
      activityPoPortComponent
        .setServiceImplBeanRef(activityPoEndpointRef);

      // The file name repeats the service's JAX-RPC mapping file path.
      poServiceJavaWsdlMapping = factory.createJavaWSDLMapping();
      poServiceJavaWsdlMapping.setDescription(null);
      poServiceJavaWsdlMapping.setName(null);
      poServiceJavaWsdlMapping.setOwner(webService);
      poServiceJavaWsdlMapping
        .setWsdlFileName("META-INF/ActivityPurchaseOrderServiceMap.xml");
      webService
        .setJavaWSDLMapping(poServiceJavaWsdlMapping);

      webService
        .setModelElements(new ModelElement[] {
            webServiceJ2eeNamespace,
            webServiceXsiNamespace, activityPoPortComponent,
            poServiceJavaWsdlMapping });

      mappingJ2eeNamespace = factory.createXMLNamespace();
      mappingJ2eeNamespace
        .setURI("http://java.sun.com/xml/ns/j2ee");
      mappingJ2eeNamespace.setDescription(null);
      mappingJ2eeNamespace.setName(null);
      mappingJ2eeNamespace
        .setOwner(poServiceJavaWsdlMapping);
      mappingJ2eeNamespace.setPrefix("");

      mappingXsiNamespace = factory.createXMLNamespace();
      mappingXsiNamespace
        .setURI("http://www.w3.org/2001/XMLSchema-instance");
      mappingXsiNamespace.setDescription(null);
      mappingXsiNamespace
        .setName("http://www.w3.org/2001/XMLSchema-instance");
      mappingXsiNamespace
        .setOwner(poServiceJavaWsdlMapping);
      mappingXsiNamespace.setPrefix("xsi");

      // Maps the urn:ActivityPurchaseOrderService namespace to the powebservice package.
      packageMapping1 = factory.createPackageMapping();
      packageMapping1.setDescription(null);
      packageMapping1
        .setModelElements(new ModelElement[] {});
      packageMapping1
        .setName("com.sun.j2ee.blueprints.activitysupplier.powebservicecom.sun.j2ee.blueprints.activitysupplier.powebservice");
      packageMapping1
        .setNamespaceURI("urn:ActivityPurchaseOrderService");
      packageMapping1
        .setOwner(poServiceJavaWsdlMapping);
      packageMapping1
        .setPackageType("com.sun.j2ee.blueprints.activitysupplier.powebservice");

      packageMapping2 = factory.createPackageMapping();
      packageMapping2.setDescription(null);
      packageMapping2
        .setModelElements(new ModelElement[] {});
      packageMapping2
        .setName("com.sun.j2ee.blueprints.activitysupplier.powebservicecom.sun.j2ee.blueprints.activitysupplier.powebservice");
      packageMapping2
        .setNamespaceURI("urn:ActivityPurchaseOrderService");
      packageMapping2
        .setOwner(poServiceJavaWsdlMapping);
      packageMapping2
        .setPackageType("com.sun.j2ee.blueprints.activitysupplier.powebservice");

      // Response wrapper for submitActivityReservationDetails. Its result variable matches
      // poReturnMapping's part name.
      submitResponseTypeMapping = factory
        .createJavaXMLTypeMapping();
      submitResponseTypeMapping
        .setQNameScope("complexType");
      submitResponseTypeMapping.setDescription(null);
      submitResponseTypeMapping
        .setJavaType("com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityPOIntf_submitActivityReservationDetails_ResponseStruct");
      submitResponseTypeMapping.setName(null);
      submitResponseTypeMapping
        .setOwner(poServiceJavaWsdlMapping);

      submitResponseQName = factory.createQNameWrapper();
      submitResponseQName.setDescription(null);
      submitResponseQName
        .setLocalPart("submitActivityReservationDetailsResponse");
      submitResponseQName.setName(null);
      submitResponseQName
        .setNamespaceURI("urn:ActivityPurchaseOrderService");
      submitResponseQName
        .setOwner(submitResponseTypeMapping);
      submitResponseQName.setPrefix("typeNS");
      submitResponseTypeMapping
        .setRootTypeQName(submitResponseQName);

      submitResponseVariable = factory.createVariableMapping();
      submitResponseVariable
        .setXMLAttributeName(null);
      submitResponseVariable
        .setXMLElementName("result");
      submitResponseVariable.setDataMember(null);
      submitResponseVariable.setDescription(null);
      submitResponseVariable
        .setJavaVariableName("result");
      submitResponseVariable
        .setModelElements(new ModelElement[] {});
      submitResponseVariable.setName(null);
      submitResponseVariable
        .setOwner(submitResponseTypeMapping);

      submitResponseTypeMapping
        .setModelElements(new ModelElement[] {
            submitResponseQName, submitResponseVariable });

      // Fault type mapping for InvalidOrderException with a single message variable.
      invalidOrderTypeMapping = factory
        .createJavaXMLTypeMapping();
      invalidOrderTypeMapping
        .setQNameScope("complexType");
      invalidOrderTypeMapping.setDescription(null);
      invalidOrderTypeMapping
        .setJavaType("com.sun.j2ee.blueprints.activitysupplier.powebservice.InvalidOrderException");
      invalidOrderTypeMapping.setName(null);
      invalidOrderTypeMapping
        .setOwner(poServiceJavaWsdlMapping);

      invalidOrderQName = factory.createQNameWrapper();
      invalidOrderQName.setDescription(null);
      invalidOrderQName
        .setLocalPart("InvalidOrderException");
      invalidOrderQName.setName(null);
      invalidOrderQName
        .setNamespaceURI("urn:ActivityPurchaseOrderService");
      invalidOrderQName
        .setOwner(invalidOrderTypeMapping);
      invalidOrderQName.setPrefix("typeNS");
      invalidOrderTypeMapping
        .setRootTypeQName(invalidOrderQName);

      invalidOrderVariable = factory.createVariableMapping();
      invalidOrderVariable.setXMLAttributeName(null);
      invalidOrderVariable
        .setXMLElementName("message");
      invalidOrderVariable.setDataMember(null);
      invalidOrderVariable.setDescription(null);
      invalidOrderVariable
        .setJavaVariableName("message");
      invalidOrderVariable
        .setModelElements(new ModelElement[] {});
      invalidOrderVariable.setName(null);
      invalidOrderVariable
        .setOwner(invalidOrderTypeMapping);

      invalidOrderTypeMapping
        .setModelElements(new ModelElement[] { invalidOrderQName,
            invalidOrderVariable });

      // Fault type mapping for OrderSubmissionException, built the same way as the invalid order
      // one.
      orderSubmissionTypeMapping = factory
        .createJavaXMLTypeMapping();
      orderSubmissionTypeMapping
        .setQNameScope("complexType");
      orderSubmissionTypeMapping.setDescription(null);
      orderSubmissionTypeMapping
        .setJavaType("com.sun.j2ee.blueprints.activitysupplier.powebservice.OrderSubmissionException");
      orderSubmissionTypeMapping.setName(null);
      orderSubmissionTypeMapping
        .setOwner(poServiceJavaWsdlMapping);

      orderSubmissionQName = factory.createQNameWrapper();
      orderSubmissionQName.setDescription(null);
      orderSubmissionQName
        .setLocalPart("OrderSubmissionException");
      orderSubmissionQName.setName(null);
      orderSubmissionQName
        .setNamespaceURI("urn:ActivityPurchaseOrderService");
      orderSubmissionQName
        .setOwner(orderSubmissionTypeMapping);
      orderSubmissionQName.setPrefix("typeNS");
      orderSubmissionTypeMapping
        .setRootTypeQName(orderSubmissionQName);

      orderSubmissionVariable = factory.createVariableMapping();
      orderSubmissionVariable.setXMLAttributeName(null);
      orderSubmissionVariable
        .setXMLElementName("message");
      orderSubmissionVariable.setDataMember(null);
      orderSubmissionVariable.setDescription(null);
      orderSubmissionVariable
        .setJavaVariableName("message");
      orderSubmissionVariable
        .setModelElements(new ModelElement[] {});
      orderSubmissionVariable.setName(null);
      orderSubmissionVariable
        .setOwner(orderSubmissionTypeMapping);

      orderSubmissionTypeMapping
        .setModelElements(new ModelElement[] { orderSubmissionQName,
            orderSubmissionVariable });

      // Request wrapper whose root element is the operation name. Its element String_1 is the part
      // named by poParamMessageMapping.
      submitRequestTypeMapping = factory
        .createJavaXMLTypeMapping();
      submitRequestTypeMapping
        .setQNameScope("complexType");
      submitRequestTypeMapping.setDescription(null);
      submitRequestTypeMapping
        .setJavaType("com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityPOIntf_submitActivityReservationDetails_RequestStruct");
      submitRequestTypeMapping.setName(null);
      submitRequestTypeMapping
        .setOwner(poServiceJavaWsdlMapping);

      submitRequestQName = factory.createQNameWrapper();
      submitRequestQName.setDescription(null);
      submitRequestQName
        .setLocalPart("submitActivityReservationDetails");
      submitRequestQName.setName(null);
      submitRequestQName
        .setNamespaceURI("urn:ActivityPurchaseOrderService");
      submitRequestQName
        .setOwner(submitRequestTypeMapping);
      submitRequestQName.setPrefix("typeNS");
      submitRequestTypeMapping
        .setRootTypeQName(submitRequestQName);

      submitRequestVariable = factory.createVariableMapping();
      submitRequestVariable.setXMLAttributeName(null);
      submitRequestVariable
        .setXMLElementName("String_1");
      submitRequestVariable.setDataMember(null);
      submitRequestVariable.setDescription(null);
      submitRequestVariable
        .setJavaVariableName("String_1");
      submitRequestVariable
        .setModelElements(new ModelElement[] {});
      submitRequestVariable.setName(null);
      submitRequestVariable
        .setOwner(submitRequestTypeMapping);

      submitRequestTypeMapping
        .setModelElements(new ModelElement[] { submitRequestQName,
            submitRequestVariable });

      // Fault mapping from exMsgNS:OrderSubmissionException to the Java exception, with an empty
      // constructor parameter order.
      orderSubmissionExceptionMapping = factory
        .createExceptionMapping();
      orderSubmissionExceptionMapping
        .setWSDLMessage("exMsgNS:OrderSubmissionException");
      orderSubmissionExceptionMapping
        .setDescription(null);
      orderSubmissionExceptionMapping
        .setExceptionType("com.sun.j2ee.blueprints.activitysupplier.powebservice.OrderSubmissionException");
      orderSubmissionExceptionMapping.setName(null);
      orderSubmissionExceptionMapping
        .setOwner(poServiceJavaWsdlMapping);

      // separately created new element
      orderSubmissionParamOrder = factory
        .createConstructorParameterOrder();
      orderSubmissionParamOrder.setDescription(null);
      orderSubmissionParamOrder
        .setModelElements(new ModelElement[] {});
      orderSubmissionParamOrder.setName(null);
      orderSubmissionParamOrder
        .setOwner(orderSubmissionExceptionMapping);

      orderSubmissionExceptionMapping
        .setModelElements(new ModelElement[] { orderSubmissionParamOrder });
      orderSubmissionExceptionMapping
        .setConstructorParameterOrder(orderSubmissionParamOrder);

      // Fault mapping for InvalidOrderException, built the same way.
      invalidOrderExceptionMapping = factory
        .createExceptionMapping();
      invalidOrderExceptionMapping
        .setWSDLMessage("exMsgNS:InvalidOrderException");
      invalidOrderExceptionMapping.setDescription(null);
      invalidOrderExceptionMapping
        .setExceptionType("com.sun.j2ee.blueprints.activitysupplier.powebservice.InvalidOrderException");
      invalidOrderExceptionMapping.setName(null);
      invalidOrderExceptionMapping
        .setOwner(poServiceJavaWsdlMapping);

      // separately created new element
      invalidOrderParamOrder = factory
        .createConstructorParameterOrder();
      invalidOrderParamOrder.setDescription(null);
      invalidOrderParamOrder
        .setModelElements(new ModelElement[] {});
      invalidOrderParamOrder.setName(null);
      invalidOrderParamOrder
        .setOwner(invalidOrderExceptionMapping);

      invalidOrderExceptionMapping
        .setModelElements(new ModelElement[] { invalidOrderParamOrder });
      invalidOrderExceptionMapping
        .setConstructorParameterOrder(invalidOrderParamOrder);

      // Service interface mapping whose Java interface ActivityPurchaseOrderService matches the
      // WSDL service name below.
      poServiceInterfaceMapping = factory
        .createServiceInterfaceMapping();
      poServiceInterfaceMapping.setDescription(null);
      poServiceInterfaceMapping.setName(null);
      poServiceInterfaceMapping
        .setOwner(poServiceJavaWsdlMapping);
      poServiceInterfaceMapping
        .setServiceInterface("com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityPurchaseOrderService");

      poServiceNameQName = factory.createQNameWrapper();
      poServiceNameQName.setDescription(null);
      poServiceNameQName
        .setLocalPart("ActivityPurchaseOrderService");
      poServiceNameQName.setName(null);
      poServiceNameQName
        .setNamespaceURI("urn:ActivityPurchaseOrderService");
      poServiceNameQName
        .setOwner(poServiceInterfaceMapping);
      poServiceNameQName.setPrefix("serviceNS");
      poServiceInterfaceMapping
        .setWSDLServiceName(poServiceNameQName);

      // Java and WSDL port names both equal the port component name ActivityPOIntfPort.
      poPortMapping = factory.createPortMapping();
      poPortMapping.setDescription(null);
      poPortMapping
        .setJavaPortName("ActivityPOIntfPort");
      poPortMapping.setModelElements(new ModelElement[] {});
      poPortMapping.setName(null);
      poPortMapping
        .setOwner(poServiceInterfaceMapping);
      poPortMapping.setPortName("ActivityPOIntfPort");
      poServiceInterfaceMapping
        .setModelElements(new ModelElement[] { poServiceNameQName,
            poPortMapping });

      // Endpoint interface mapping for ActivityPOIntf, the same interface sessionBean uses as its
      // service endpoint class.
      poEndpointInterfaceMapping = factory
        .createServiceEndpointInterfaceMapping();
      poEndpointInterfaceMapping.setDescription(null);
      poEndpointInterfaceMapping
        .setName("com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityPOIntf");
     poEndpointInterfaceMapping
       .setOwner(poServiceJavaWsdlMapping);
     poEndpointInterfaceMapping
       .setServiceEndpointInterface("com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityPOIntf");

     // Twelve children of the mapping root. The port type, binding and method QNames belong under
     // poEndpointInterfaceMapping instead.
     poServiceJavaWsdlMapping
       .setModelElements(new ModelElement[] { mappingJ2eeNamespace,
           mappingXsiNamespace, packageMapping1, packageMapping2,
           submitResponseTypeMapping, invalidOrderTypeMapping,
           orderSubmissionTypeMapping, submitRequestTypeMapping,
           orderSubmissionExceptionMapping,
           invalidOrderExceptionMapping, poServiceInterfaceMapping,
           poEndpointInterfaceMapping });

     // Port type QName ActivityPOIntf, set on the endpoint interface mapping.
     poPortTypeQName = factory.createQNameWrapper();
     poPortTypeQName.setDescription(null);
     poPortTypeQName
       .setLocalPart("ActivityPOIntf");
     poPortTypeQName.setName(null);
     poPortTypeQName
       .setNamespaceURI("urn:ActivityPurchaseOrderService");
     poPortTypeQName
       .setOwner(poEndpointInterfaceMapping);
     poPortTypeQName.setPrefix("portTypeNS");
     poEndpointInterfaceMapping
       .setWsdlPortType(poPortTypeQName);

     // Binding QName ActivityPOIntfBinding, set on the endpoint interface mapping.
     poBindingQName = factory.createQNameWrapper();
     poBindingQName.setDescription(null);
     poBindingQName
       .setLocalPart("ActivityPOIntfBinding");
     poBindingQName.setName(null);
     poBindingQName
       .setNamespaceURI("urn:ActivityPurchaseOrderService");
     poBindingQName
       .setOwner(poEndpointInterfaceMapping);
     poBindingQName.setPrefix("bindingNS");
     poEndpointInterfaceMapping
       .setWsdlBinding(poBindingQName);

     // Maps submitActivityReservationDetails to the WSDL operation of the same name. That is also
     // the name of sessionSubmitOperation, the business method on sessionBean.
     poMethodMapping = factory
       .createServiceEndpointMethodMapping();
     poMethodMapping.setDescription(null);
     poMethodMapping
       .setJavaMethodName("submitActivityReservationDetails");
     poMethodMapping.setName(null);
     poMethodMapping
       .setOwner(poEndpointInterfaceMapping);
     poMethodMapping.setWrappedElement(null);
     poMethodMapping
       .setWsdlOperation("submitActivityReservationDetails");
   }

   /**
    * Last build step. It lists the port type, binding and method mapping under
    * poEndpointInterfaceMapping, then builds the method's String parameter and return value
    * mappings with their WSDL message QNames. It reads fields set in
    * buildActivityPurchaseOrderService, so it must run after that step.
    */
   void finishPortMappings() throws Exception {

     // The endpoint interface mapping gets its children only now, once poMethodMapping exists.
     poEndpointInterfaceMapping
       .setModelElements(new ModelElement[] { poPortTypeQName,
           poBindingQName, poMethodMapping });

     // First and only parameter, a String at position "0".
     poParamMapping = factory.createMethodParamPartsMapping();
     poParamMapping.setDescription(null);
     poParamMapping.setName(null);
     poParamMapping.setOwner(poMethodMapping);
     poParamMapping.setParamPosition("0");
     poParamMapping
       .setParamType("java.lang.String");

     // Maps the parameter to part String_1 as IN outside the SOAP header. The part name matches
     // submitRequestVariable's element.
     poParamMessageMapping = factory.createWSDLMessageMapping();
     poParamMessageMapping.setSOAPHeader(false);
     poParamMessageMapping
       .setWSDLMessagePartName("String_1");
     poParamMessageMapping.setDescription(null);
     poParamMessageMapping.setName(null);
     poParamMessageMapping.setOwner(poParamMapping);
     poParamMessageMapping.setParameterMode("IN");
     poParamMapping
       .setModelElements(new ModelElement[] { poParamMessageMapping });
     poParamMapping
       .setWSDLMessageMapping(poParamMessageMapping);

     // Request message QName formed from the interface and operation names, set as the part
     // mapping's WSDL message and its only child.
     poMessageQName = factory.createQNameWrapper();
     poMessageQName.setDescription(null);
     poMessageQName
       .setLocalPart("ActivityPOIntf_submitActivityReservationDetails");
     poMessageQName.setName(null);
     poMessageQName
       .setNamespaceURI("urn:ActivityPurchaseOrderService");
     poMessageQName
       .setOwner(poParamMessageMapping);
     poMessageQName.setPrefix("wsdlMsgNS");
     poParamMessageMapping
       .setWSDLMessage(poMessageQName);
     poParamMessageMapping
       .setModelElements(new ModelElement[] { poMessageQName });

     // The String return value maps to part result, matching submitResponseVariable's element.
     poReturnMapping = factory
       .createWSDLReturnValueMapping();
     poReturnMapping
       .setWSDLMessagePartName("result");
     poReturnMapping.setDescription(null);
     poReturnMapping
       .setMethodReturnValue("java.lang.String");
     poReturnMapping.setName(null);
     poReturnMapping.setOwner(poMethodMapping);
     poMethodMapping
       .setWSDLReturnValueMapping(poReturnMapping);
     poMethodMapping
       .setModelElements(new ModelElement[] { poParamMapping,
           poReturnMapping });

     // Response message QName, the request local part followed by "Response".
     poResponseMessageQName = factory.createQNameWrapper();
     poResponseMessageQName
       .setDescription(null);
     poResponseMessageQName
       .setLocalPart("ActivityPOIntf_submitActivityReservationDetailsResponse");
     poResponseMessageQName.setName(null);
     poResponseMessageQName
       .setNamespaceURI("urn:ActivityPurchaseOrderService");
     poResponseMessageQName
       .setOwner(poReturnMapping);
     poResponseMessageQName.setPrefix("wsdlMsgNS");
     poReturnMapping
       .setModelElements(new ModelElement[] { poResponseMessageQName });
     poReturnMapping
       .setWSDLMessage(poResponseMessageQName);
   }

   /**
    * Builds the whole model by running the six steps in a fixed order and returns the archive as
    * the root Namespace. Each step finishes elements that the step before started, so the calls
    * cannot be reordered. Every call creates fresh elements from the factory and reassigns the
    * fields. Any exception from the factory, such as a class or method that cannot be found,
    * leaves through the throws clause with the model partly built.
    */
   public Namespace load() throws Exception {

     // expandClassPath runs in this first step, before any class or method is looked up by name.
     this.buildArchiveAndSession();
     this.buildPurchaseOrderEntity();
     this.buildDetailsEntityAndMessageBean();
     this.buildWebServiceBrokerMappings();
     this.buildActivityPurchaseOrderService();
     this.finishPortMappings();

     /* return the root */
     return this.enterpriseArchive;
   }
}
