/*
 * Stands in for a class of activitysupplier-ejb.jar, which the model names but which is not
 * to be had: only the members that Model resolves, with no bodies.
 */
package com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb;

import com.sun.j2ee.blueprints.activitysupplier.powebservice.ActivityOrder;
import javax.ejb.EJBLocalHome;

public interface ActivityPurchaseOrderLocalHome extends EJBLocalHome
{
    ActivityPurchaseOrderLocal create(ActivityOrder order);

    ActivityPurchaseOrderLocal findByPrimaryKey(String poId);
}
