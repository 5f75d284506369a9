import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.trifork.eas.api.metamodel.MetaModelFactory;
import host.StandInModelFactory;

import java.util.Arrays;

import org.junit.Test;

public class UndeployTest
{
    @Test
    public void executeKeepsBothTablesAsTheFlagsStand() throws Exception
    {
        StandInModelFactory factory = new StandInModelFactory();
        new Undeploy(factory).execute();

        assertTrue(factory.getDroppedTables().isEmpty());
    }

    @Test
    public void executeDropsOnlyTheTableFlaggedForDeletion() throws Exception
    {
        StandInModelFactory factory = new StandInModelFactory();
        new DetailsDeletingUndeploy(factory).execute();

        // Exactly one entry, the details table's name, is expected; the purchase order table keeps
        // its flag off.
        assertEquals(Arrays.asList("ActivityDetailsBean"), factory.getDroppedTables());
    }

    /**
     * Flags the details table for deletion on undeploy once the model is built.
     */
    static class DetailsDeletingUndeploy extends Undeploy
    {
        DetailsDeletingUndeploy(MetaModelFactory factory)
        {
            super(factory);
        }

        void createModel() throws Exception
        {
            // super runs first, so the flag change comes after whatever the model building sets,
            // not before it.
            super.createModel();
            activityDetailsBean.setDeleteOnUndeploy(true);
        }
    }
}
