/*
 * Stands in for a class of activitysupplier-ejb.jar, which the model names but which is not
 * to be had: only the members that Model resolves, with no bodies.
 */
package com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb;

import java.util.Calendar;
import javax.ejb.EJBLocalHome;

public interface ActivityDetailsLocalHome extends EJBLocalHome
{
    ActivityDetailsLocal create(String activityId, Calendar startDate, Calendar endDate,
        int headCount);

    ActivityDetailsLocal findByPrimaryKey(Object key);
}
