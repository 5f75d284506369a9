/*
 * Rebuilds the same two-table metadata model as Deploy and uses it to decide which tables to drop.
 * execute calls load, which runs createModel to create a fresh namespace and two table layouts
 * owned by it. execute then walks the namespace's element list and drops only the tables whose
 * delete-on-undeploy flag is set. createModel sets that flag to false on both layouts, so running
 * execute against this model drops no table.
 */
import com.trifork.eas.api.cmp.TableLayout;
import com.trifork.eas.api.cmp.TableManager;
import com.trifork.eas.api.metamodel.GenericNamespace;
import com.trifork.eas.api.metamodel.MetaModelFactory;
import com.trifork.eas.api.metamodel.ModelDump;
import com.trifork.eas.api.metamodel.ModelElement;
import com.trifork.eas.api.metamodel.Namespace;

public class Undeploy implements ModelDump
{
    MetaModelFactory factory;
    GenericNamespace namespace;
    TableLayout activityPurchaseOrderBean;
    TableLayout activityDetailsBean;

    public Undeploy(MetaModelFactory modelFactory)
    {
        factory = modelFactory;
    }

    void createModel() throws Exception
    {
        namespace = factory.createGenericNamespace();
        namespace.setDescription(null);
        namespace.setName(null);
        namespace.setOwner(null);

        activityPurchaseOrderBean = factory.createTableLayout();
        activityPurchaseOrderBean.setAbstractSchemaName(null);
        activityPurchaseOrderBean.setCreateOnDeploy(true);
        activityPurchaseOrderBean.setDataSourceJndiName("jdbc/adventure/AdventureDB");
        activityPurchaseOrderBean.setDataSourcePassword(null);
        activityPurchaseOrderBean.setDataSourcePrincipal(null);
        // execute reads this flag back; with false here, this table is skipped during the drop
        // loop.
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
        // Same as the first layout: false means execute leaves this table in place.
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
        // Gets a freshly built namespace, so the fields are replaced before the loop runs.
        ModelElement [] allElements = load().getModelElements();
        for (int i = 0; i < allElements.length; i++)
        {
            // Every element is cast to TableLayout, so the element list must hold only layouts, or
            // the cast throws ClassCastException.
            if (((TableLayout) allElements[i]).getDeleteOnUndeploy())
            {
                ((TableManager) allElements[i]).dropTable();
            }
        }
    }

    public Namespace load() throws Exception
    {
        // execute also calls load, so a caller that loads and then executes builds the model
        // twice.
        createModel();
        return namespace;
    }
}
