import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.trifork.eas.api.metamodel.EjbOperation;
import com.trifork.eas.api.metamodel.ModelElement;
import com.trifork.eas.api.metamodel.Namespace;
import host.StandInModelFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ModelTest
{
    private static Map<String, Object> properties(Object element)
    {
        return StandInModelFactory.Element.of(element).getProperties();
    }

    @Test
    public void loadBuildsTheArchiveWithItsBeansRelationAndService() throws Exception
    {
        Namespace archive = new Model(new StandInModelFactory()).load();

        assertEquals("ActivitySupplierEAR", properties(archive).get("Name"));
        // The archive's first child is taken as the jar; the cast throws ClassCastException if it
        // is not a Namespace.
        Namespace jar = (Namespace) archive.getModelElements()[0];
        List<String> children = new ArrayList<String>();
        for (ModelElement child : jar.getModelElements())
        {
            children.add(child.toString());
        }
        assertEquals(Arrays.asList("EjbStatelessSessionComponent ActivityPOEndpointBean",
            "EjbCmpEntityComponent ActivityPurchaseOrderBean",
            "EjbCmpEntityComponent ActivityDetailsBean",
            "EjbMessageDrivenComponent ActivityMessageEJB", "EjbRelation",
            "WebService ActivityPurchaseOrderService"), children);
        // Takes the jar's first child, the endpoint session bean, and then its second element, so
        // inserting an element ahead of it in that bean moves the target.
        ModelElement submit = ((Namespace) jar.getModelElements()[0]).getModelElements()[1];
        Method method = (Method) properties(submit).get("Method");
        assertEquals("submitActivityReservationDetails", method.getName());
        assertArrayEquals(new Class[] { String.class }, method.getParameterTypes());
    }

    @Test
    public void everyListedElementIsOwnedByTheNamespaceThatListsIt() throws Exception
    {
        Namespace archive = new Model(new StandInModelFactory()).load();

        // The root archive has no owner, so ownership is checked only from its children down.
        assertNull(properties(archive).get("Owner"));
        // 125 counts the archive itself plus every element below it.
        assertEquals(125, checkOwners(archive));
    }

    /**
     * Checks the owner of every element below the parent; returns how many elements were reached.
     */
    private static int checkOwners(Namespace parent)
    {
        // Starts at 1 for the parent itself; a leaf child adds 1 and a namespace child adds its
        // whole subtree, so a namespace with two leaf children returns 3.
        int reached = 1;
        for (ModelElement child : parent.getModelElements())
        {
            assertSame(child + " in " + parent, parent, properties(child).get("Owner"));
            // A namespace whose element array is null counts as a leaf, because iterating a null
            // array would throw NullPointerException.
            reached += child instanceof Namespace && ((Namespace) child).getModelElements() != null
                ? checkOwners((Namespace) child) : 1;
        }
        return reached;
    }

    @Test
    public void everySelectorNamesTheParametersOfItsResolvedMethod() throws Exception
    {
        Namespace archive = new Model(new StandInModelFactory()).load();

        // 16 is the number of EjbOperation elements found anywhere in the tree.
        assertEquals(16, checkSelectors(archive));
    }

    /**
     * Compares each operation's selector with the home method where it has one, else with its
     * method; returns how many operations were compared.
     */
    private static int checkSelectors(Namespace parent)
    {
        // Unlike checkOwners, only operations are counted; namespaces add nothing for themselves,
        // only what their subtrees hold.
        int compared = 0;
        for (ModelElement child : parent.getModelElements())
        {
            Map<String, Object> operation = properties(child);
            // This branch comes first, so an operation is checked and never walked into.
            if (child instanceof EjbOperation)
            {
                // The home interface method takes precedence when one is recorded; otherwise the
                // bean method is compared.
                Method method = (Method) (operation.get("HomeInterfaceMethod") != null
                    ? operation.get("HomeInterfaceMethod") : operation.get("Method"));
                List<String> types = new ArrayList<String>();
                for (Class type : method.getParameterTypes())
                {
                    // Class.getName gives primitives as int and classes fully qualified, so an
                    // operation named create taking String, Calendar, Calendar, int must have the
                    // selector create(java.lang.String, java.util.Calendar, java.util.Calendar,
                    // int).
                    types.add(type.getName());
                }
                // With no parameters the join is empty, so ejbRemove expects the selector
                // ejbRemove().
                assertEquals(operation.get("Name") + "(" + String.join(", ", types) + ")",
                    operation.get("Selector"));
                compared++;
            }
            else if (child instanceof Namespace && ((Namespace) child).getModelElements() != null)
            {
                compared += checkSelectors((Namespace) child);
            }
        }
        return compared;
    }
}
