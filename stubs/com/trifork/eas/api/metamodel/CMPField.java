/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.metamodel;

import com.trifork.eas.api.cmp.TableField;

public interface CMPField extends ModelElement
{
    void setAggregate(boolean aggregate);
    void setTableFields(TableField[] tableFields);
    void setType(Class type);
}
