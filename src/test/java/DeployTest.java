import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.trifork.eas.api.cmp.TableLayout;
import com.trifork.eas.api.metamodel.ModelElement;
import com.trifork.eas.api.metamodel.Namespace;
import host.StandInModelFactory;

import java.util.Map;

import org.junit.Test;

public class DeployTest
{
    @Test
    public void loadHandsOutBothLayoutsToCreateAndKeep() throws Exception
    {
        StandInModelFactory factory = new StandInModelFactory();
        Deploy deploy = new Deploy(factory);
        Namespace namespace = deploy.load();

        String[] names = { "ActivityPurchaseOrderBean", "ActivityDetailsBean" };
        ModelElement[] layouts = namespace.getModelElements();
        // Layouts are compared with the names by position, so the same two layouts in the other
        // order fail.
        assertEquals(names.length, layouts.length);
        for (int i = 0; i < names.length; i++)
        {
            Map<String, Object> layout = StandInModelFactory.Element.of(layouts[i]).getProperties();
            assertEquals(names[i], layout.get("Name"));
            assertEquals("jdbc/adventure/AdventureDB", layout.get("DataSourceJndiName"));
            // assertSame, not equality: each layout must point back to the very namespace that
            // load returned.
            assertSame(namespace, layout.get("Owner"));
            assertEquals(Boolean.TRUE, layout.get("CreateOnDeploy"));
            assertEquals(false, ((TableLayout) layouts[i]).getDeleteOnUndeploy());
        }

        // execute runs on the same Deploy after load; with both delete flags false, the factory's
        // dropped list stays empty.
        deploy.execute();
        assertTrue(factory.getDroppedTables().isEmpty());
    }
}
