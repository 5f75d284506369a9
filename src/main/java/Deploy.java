/*
 * Builds an in-memory metadata model for two database tables through the factory passed to the
 * constructor, and load returns it. Each load call runs createModel, which makes a fresh namespace
 * and two table layouts that use the same JNDI data source. It sets the namespace as each layout's
 * owner, then lists both layouts under the namespace, replacing whatever an earlier call left in
 * the fields. Both layouts are flagged to be created on deploy and kept on undeploy.
 */
import com.trifork.eas.api.cmp.TableLayout;
import com.trifork.eas.api.metamodel.GenericNamespace;
import com.trifork.eas.api.metamodel.MetaModelFactory;
import com.trifork.eas.api.metamodel.ModelDump;
import com.trifork.eas.api.metamodel.ModelElement;
import com.trifork.eas.api.metamodel.Namespace;

public class Deploy implements ModelDump
{
    /**
     * Supplies every namespace and layout object; the constructor sets it, and it must be non-null
     * before load is called.
     */
    MetaModelFactory factory;
    GenericNamespace namespace;
    /**
     * These fields hold the objects from the latest createModel run, so they stay null until load
     * is first called.
     */
    TableLayout activityPurchaseOrderBean;
    TableLayout activityDetailsBean;

    public Deploy(MetaModelFactory modelFactory)
    {
        factory = modelFactory;
    }

    void createModel() throws Exception
    {
        namespace = factory.createGenericNamespace();
        namespace.setDescription(null);
        namespace.setName(null);
        namespace.setOwner(null);

        // The layout starts with an empty element array and no primary key, so only its name, data
        // source and flags are described.
        activityPurchaseOrderBean = factory.createTableLayout();
        activityPurchaseOrderBean.setAbstractSchemaName(null);
        activityPurchaseOrderBean.setCreateOnDeploy(true);
        activityPurchaseOrderBean.setDataSourceJndiName("jdbc/adventure/AdventureDB");
        activityPurchaseOrderBean.setDataSourcePassword(null);
        activityPurchaseOrderBean.setDataSourcePrincipal(null);
        // False keeps the table on undeploy; Undeploy reads this same flag to decide whether to
        // drop it.
        activityPurchaseOrderBean.setDeleteOnUndeploy(false);
        activityPurchaseOrderBean.setDescription(null);
        activityPurchaseOrderBean.setModelElements(new ModelElement[0]);
        activityPurchaseOrderBean.setName("ActivityPurchaseOrderBean");
        activityPurchaseOrderBean.setOwner(namespace);
        activityPurchaseOrderBean.setPrimaryKey(null);

        activityDetailsBean = factory.createTableLayout();
        activityDetailsBean.setAbstractSchemaName(null);
        activityDetailsBean.setCreateOnDeploy(true);
        activityDetailsBean.setDataSourceJndiName("jdbc/adventure/AdventureDB");
        activityDetailsBean.setDataSourcePassword(null);
        activityDetailsBean.setDataSourcePrincipal(null);
        activityDetailsBean.setDeleteOnUndeploy(false);
        activityDetailsBean.setDescription(null);
        activityDetailsBean.setModelElements(new ModelElement[0]);
        activityDetailsBean.setName("ActivityDetailsBean");
        activityDetailsBean.setOwner(namespace);
        activityDetailsBean.setPrimaryKey(null);

        namespace.setModelElements(new ModelElement[]{ activityPurchaseOrderBean, activityDetailsBean });
    }

    public void execute() throws Exception
    {
    }

    public Namespace load() throws Exception
    {
        // The model is rebuilt on every call, so two calls return distinct namespace objects.
        createModel();
        return namespace;
    }
}
