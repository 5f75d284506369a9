/*
 * A plain stand-in for the application server's meta model factory, which is not rebuilt: enough
 * of it for the model dumps to run. Each element it creates keeps every value set on it under its
 * property name and answers the getters from those values; a table layout is also the server's
 * table manager, and dropping its table only records the table's name here.
 */
package host;

import com.trifork.eas.api.cmp.ForeignKeyRelationRep;
import com.trifork.eas.api.cmp.TableField;
import com.trifork.eas.api.cmp.TableKey;
import com.trifork.eas.api.cmp.TableLayout;
import com.trifork.eas.api.cmp.TableManager;
import com.trifork.eas.api.metamodel.ActivationConfigProperty;
import com.trifork.eas.api.metamodel.CMPField;
import com.trifork.eas.api.metamodel.ConstructorParameterOrder;
import com.trifork.eas.api.metamodel.EjbCmpEntityComponent;
import com.trifork.eas.api.metamodel.EjbJar;
import com.trifork.eas.api.metamodel.EjbMessageDrivenComponent;
import com.trifork.eas.api.metamodel.EjbOperation;
import com.trifork.eas.api.metamodel.EjbReference;
import com.trifork.eas.api.metamodel.EjbRelation;
import com.trifork.eas.api.metamodel.EjbRelationshipRole;
import com.trifork.eas.api.metamodel.EjbStatelessSessionComponent;
import com.trifork.eas.api.metamodel.EnterpriseArchive;
import com.trifork.eas.api.metamodel.EnvironmentEntry;
import com.trifork.eas.api.metamodel.ExceptionMapping;
import com.trifork.eas.api.metamodel.GenericNamespace;
import com.trifork.eas.api.metamodel.JavaWSDLMapping;
import com.trifork.eas.api.metamodel.JavaXMLTypeMapping;
import com.trifork.eas.api.metamodel.MessageDestination;
import com.trifork.eas.api.metamodel.MetaModelFactory;
import com.trifork.eas.api.metamodel.MethodParamPartsMapping;
import com.trifork.eas.api.metamodel.PackageMapping;
import com.trifork.eas.api.metamodel.PortComponent;
import com.trifork.eas.api.metamodel.PortMapping;
import com.trifork.eas.api.metamodel.QNameWrapper;
import com.trifork.eas.api.metamodel.ResourceReference;
import com.trifork.eas.api.metamodel.ServiceEndpointInterfaceMapping;
import com.trifork.eas.api.metamodel.ServiceEndpointMethodMapping;
import com.trifork.eas.api.metamodel.ServiceInterfaceMapping;
import com.trifork.eas.api.metamodel.VariableMapping;
import com.trifork.eas.api.metamodel.WSDLMessageMapping;
import com.trifork.eas.api.metamodel.WSDLReturnValueMapping;
import com.trifork.eas.api.metamodel.WebService;
import com.trifork.eas.api.metamodel.WebServiceEjbReference;
import com.trifork.eas.api.metamodel.WebServiceReference;
import com.trifork.eas.api.metamodel.WebserviceEndpoint;
import com.trifork.eas.api.metamodel.XMLNamespace;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInModelFactory implements MetaModelFactory
{
    private static final Map<String, Class> PRIMITIVES = Map.of("boolean", boolean.class,
        "byte", byte.class, "char", char.class, "short", short.class, "int", int.class,
        "long", long.class, "float", float.class, "double", double.class);

    private final JarLoader loader = new JarLoader(StandInModelFactory.class.getClassLoader());
    private final List<String> droppedTables = new ArrayList<String>();

    /**
     * The names of the tables dropped through the layouts that this factory made, in order.
     */
    public List<String> getDroppedTables()
    {
        return droppedTables;
    }

    /**
     * Adds the jar named before the '!', resolved against the current directory, to the loader
     * that loadClass and resolveMethod use.
     */
    public void expandClassPath(String entry)
    {
        try
        {
            loader.add(new File(entry.split("!")[0]).toURI().toURL());
        }
        catch (MalformedURLException e)
        {
            throw new IllegalArgumentException(entry, e);
        }
    }

    public Class loadClass(String name)
    {
        Class primitive = PRIMITIVES.get(name);
        if (primitive != null)
        {
            return primitive;
        }
        try
        {
            return Class.forName(name, false, loader);
        }
        catch (ClassNotFoundException e)
        {
            throw new TypeNotPresentException(name, e);
        }
    }

    /**
     * Returns the public method of that class with that name and those parameter types, or throws
     * where the class, the name or the signature does not exist.
     */
    public Method resolveMethod(String className, String methodName, String[] parameterTypes)
    {
        Class[] types = new Class[parameterTypes.length];
        for (int i = 0; i < types.length; i++)
        {
            types[i] = loadClass(parameterTypes[i]);
        }
        try
        {
            return loadClass(className).getMethod(methodName, types);
        }
        catch (NoSuchMethodException e)
        {
            throw new IllegalArgumentException("no method " + className + "." + methodName, e);
        }
    }

    public ActivationConfigProperty createActivationConfigProperty()
    {
        return create(ActivationConfigProperty.class);
    }

    public CMPField createCMPField()
    {
        return create(CMPField.class);
    }

    public ConstructorParameterOrder createConstructorParameterOrder()
    {
        return create(ConstructorParameterOrder.class);
    }

    public EjbCmpEntityComponent createEjbCmpEntityComponent()
    {
        return create(EjbCmpEntityComponent.class);
    }

    public EjbJar createEjbJar()
    {
        return create(EjbJar.class);
    }

    public EjbMessageDrivenComponent createEjbMessageDrivenComponent()
    {
        return create(EjbMessageDrivenComponent.class);
    }

    public EjbOperation createEjbOperation()
    {
        return create(EjbOperation.class);
    }

    public EjbReference createEjbReference()
    {
        return create(EjbReference.class);
    }

    public EjbRelation createEjbRelation()
    {
        return create(EjbRelation.class);
    }

    public EjbRelationshipRole createEjbRelationshipRole()
    {
        return create(EjbRelationshipRole.class);
    }

    public EjbStatelessSessionComponent createEjbStatelessSessionComponent()
    {
        return create(EjbStatelessSessionComponent.class);
    }

    public EnterpriseArchive createEnterpriseArchive()
    {
        return create(EnterpriseArchive.class);
    }

    public EnvironmentEntry createEnvironmentEntry()
    {
        return create(EnvironmentEntry.class);
    }

    public ExceptionMapping createExceptionMapping()
    {
        return create(ExceptionMapping.class);
    }

    public ForeignKeyRelationRep createForeignKeyRelationRep()
    {
        return create(ForeignKeyRelationRep.class);
    }

    public GenericNamespace createGenericNamespace()
    {
        return create(GenericNamespace.class);
    }

    public JavaWSDLMapping createJavaWSDLMapping()
    {
        return create(JavaWSDLMapping.class);
    }

    public JavaXMLTypeMapping createJavaXMLTypeMapping()
    {
        return create(JavaXMLTypeMapping.class);
    }

    public MessageDestination createMessageDestination()
    {
        return create(MessageDestination.class);
    }

    public MethodParamPartsMapping createMethodParamPartsMapping()
    {
        return create(MethodParamPartsMapping.class);
    }

    public PackageMapping createPackageMapping()
    {
        return create(PackageMapping.class);
    }

    public PortComponent createPortComponent()
    {
        return create(PortComponent.class);
    }

    public PortMapping createPortMapping()
    {
        return create(PortMapping.class);
    }

    public QNameWrapper createQNameWrapper()
    {
        return create(QNameWrapper.class);
    }

    public ResourceReference createResourceReference()
    {
        return create(ResourceReference.class);
    }

    public ServiceEndpointInterfaceMapping createServiceEndpointInterfaceMapping()
    {
        return create(ServiceEndpointInterfaceMapping.class);
    }

    public ServiceEndpointMethodMapping createServiceEndpointMethodMapping()
    {
        return create(ServiceEndpointMethodMapping.class);
    }

    public ServiceInterfaceMapping createServiceInterfaceMapping()
    {
        return create(ServiceInterfaceMapping.class);
    }

    public TableField createTableField()
    {
        return create(TableField.class);
    }

    public TableKey createTableKey()
    {
        return create(TableKey.class);
    }

    public TableLayout createTableLayout()
    {
        return create(TableLayout.class, TableManager.class);
    }

    public VariableMapping createVariableMapping()
    {
        return create(VariableMapping.class);
    }

    public WSDLMessageMapping createWSDLMessageMapping()
    {
        return create(WSDLMessageMapping.class);
    }

    public WSDLReturnValueMapping createWSDLReturnValueMapping()
    {
        return create(WSDLReturnValueMapping.class);
    }

    public WebService createWebService()
    {
        return create(WebService.class);
    }

    public WebServiceEjbReference createWebServiceEjbReference()
    {
        return create(WebServiceEjbReference.class);
    }

    public WebServiceReference createWebServiceReference()
    {
        return create(WebServiceReference.class);
    }

    public WebserviceEndpoint createWebserviceEndpoint()
    {
        return create(WebserviceEndpoint.class);
    }

    public XMLNamespace createXMLNamespace()
    {
        return create(XMLNamespace.class);
    }

    private <T> T create(Class<T> type, Class... alsoImplements)
    {
        Class[] interfaces = new Class[alsoImplements.length + 1];
        interfaces[0] = type;
        System.arraycopy(alsoImplements, 0, interfaces, 1, alsoImplements.length);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), interfaces,
            new Element(type.getSimpleName())));
    }

    /**
     * The state behind every element this factory creates.
     */
    public class Element implements InvocationHandler
    {
        private final String type;
        private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

        Element(String type)
        {
            this.type = type;
        }

        /**
         * The state behind an element that a StandInModelFactory created.
         */
        public static Element of(Object element)
        {
            return (Element) Proxy.getInvocationHandler(element);
        }

        public String getType()
        {
            return type;
        }

        /**
         * Every value set on the element, under its property name, in the order first set.
         */
        public Map<String, Object> getProperties()
        {
            return properties;
        }

        public Object invoke(Object proxy, Method method, Object[] args)
        {
            String name = method.getName();
            if (name.equals("equals"))
            {
                return proxy == args[0];
            }
            if (name.equals("hashCode"))
            {
                return System.identityHashCode(proxy);
            }
            if (name.equals("toString"))
            {
                Object elementName = properties.get("Name");
                return elementName == null ? type : type + " " + elementName;
            }
            if (name.equals("dropTable"))
            {
                droppedTables.add((String) properties.get("Name"));
                return null;
            }
            if (name.startsWith("set"))
            {
                properties.put(name.substring(3), args[0]);
                return null;
            }
            Object value = properties.get(name.substring(3));
            return value == null && method.getReturnType() == boolean.class ? Boolean.FALSE : value;
        }
    }

    private static class JarLoader extends URLClassLoader
    {
        JarLoader(ClassLoader parent)
        {
            super(new URL[0], parent);
        }

        void add(URL url)
        {
            addURL(url);
        }
    }
}
