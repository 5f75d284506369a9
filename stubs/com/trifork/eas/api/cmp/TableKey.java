/*
 * Stands in for the application server's API: written from the callers in src/main/java, with
 * only the members that they call.
 */
package com.trifork.eas.api.cmp;

import com.trifork.eas.api.metamodel.ModelElement;

public interface TableKey extends ModelElement
{
    void setCompoundPrimaryKeyClass(Class compoundPrimaryKeyClass);
    void setFields(TableField[] fields);
    void setSimplePrimaryKeyClass(Class simplePrimaryKeyClass);
    void setTargetTable(TableLayout targetTable);
}
