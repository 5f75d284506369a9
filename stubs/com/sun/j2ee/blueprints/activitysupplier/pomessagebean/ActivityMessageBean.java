/*
 * Stands in for a class of activitysupplier-ejb.jar, which the model names but which is not
 * to be had: only the members that Model resolves, with no bodies.
 */
package com.sun.j2ee.blueprints.activitysupplier.pomessagebean;

public abstract class ActivityMessageBean
{
}
