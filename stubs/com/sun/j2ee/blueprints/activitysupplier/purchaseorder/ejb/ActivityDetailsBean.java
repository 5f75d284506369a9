/*
 * Stands in for a class of activitysupplier-ejb.jar, which the model names but which is not
 * to be had: only the members that Model resolves, with no bodies.
 */
package com.sun.j2ee.blueprints.activitysupplier.purchaseorder.ejb;

import java.util.Calendar;

public abstract class ActivityDetailsBean
{
    public abstract Object ejbCreate(String activityId, Calendar startDate, Calendar endDate,
        int headCount);

    public abstract void ejbRemove();

    public abstract int getHeadCount();

    public abstract String getActivityId();

    public abstract long getStartDate();

    public abstract long getEndDate();
}
