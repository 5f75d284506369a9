/*
 * The start: a short host example that plays the application server's part and no more. For each
 * model dump named on the command line it hands the dump a stand-in factory, runs it as the
 * server would and prints the model that it built.
 */
package host;

import com.trifork.eas.api.metamodel.MetaModelFactory;
import com.trifork.eas.api.metamodel.ModelDump;
import com.trifork.eas.api.metamodel.ModelElement;
import com.trifork.eas.api.metamodel.Namespace;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModelHost
{
    public static void main(String[] args) throws Exception
    {
        for (String dumpName : args)
        {
            Class dumpClass;
            try
            {
                dumpClass = Class.forName(dumpName);
            }
            catch (ClassNotFoundException e)
            {
                System.err.println("unknown model dump: " + dumpName);
                System.exit(1);
                return;
            }
            StandInModelFactory factory = new StandInModelFactory();
            ModelDump dump = (ModelDump) dumpClass.getConstructor(MetaModelFactory.class)
                .newInstance(factory);
            System.out.println("== " + dumpName);
            Namespace root = dump.load();
            Method execute = null;
            try
            {
                execute = dumpClass.getMethod("execute");
            }
            catch (NoSuchMethodException e)
            {
                // this dump only describes a model
            }
            if (execute != null)
            {
                execute.invoke(dump);
            }
            print(root, "");
            if (execute != null)
            {
                List<String> dropped = factory.getDroppedTables();
                System.out.println("dropped tables: "
                    + (dropped.isEmpty() ? "none" : String.join(", ", dropped)));
            }
        }
    }

    /**
     * Prints the element, beneath it each property that holds a value other than null, then its
     * model elements one level deeper.
     */
    static void print(ModelElement element, String indent)
    {
        System.out.println(indent + element);
        for (Map.Entry<String, Object> property
            : StandInModelFactory.Element.of(element).getProperties().entrySet())
        {
            if (property.getValue() != null && !property.getKey().equals("ModelElements"))
            {
                System.out.println(indent + "    " + property.getKey() + " = "
                    + format(property.getValue()));
            }
        }
        if (element instanceof Namespace && ((Namespace) element).getModelElements() != null)
        {
            for (ModelElement child : ((Namespace) element).getModelElements())
            {
                print(child, indent + "  ");
            }
        }
    }

    static String format(Object value)
    {
        if (value instanceof Class)
        {
            return ((Class) value).getName();
        }
        if (value instanceof Method)
        {
            Method method = (Method) value;
            List<String> types = new ArrayList<String>();
            for (Class type : method.getParameterTypes())
            {
                types.add(type.getName());
            }
            return method.getDeclaringClass().getName() + "." + method.getName() + "("
                + String.join(", ", types) + ")";
        }
        if (value instanceof Object[])
        {
            List<String> items = new ArrayList<String>();
            for (Object item : (Object[]) value)
            {
                items.add(format(item));
            }
            return "[" + String.join(", ", items) + "]";
        }
        return String.valueOf(value);
    }
}
