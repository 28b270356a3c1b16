/*
 * Runs a Gradle settings script that sets the root project's name to "SpringStudy" and returns
 * that name. run fetches a call-site array whose one entry resolves rootProject on this script,
 * then sends the name assignment through Gradle's dynamic-dispatch interceptor. The array and the
 * class info live in static fields shared by all instances, are built lazily and are rebuilt
 * whenever they are found missing.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.declarations.GroovyDynamicDispatchInterceptors;
import org.gradle.internal.scripts.ScriptOrigin;

/**
 * Settings file defining the name of the root project.
 */
public class settings_bz6aynuldoc10vgrkpflrue43 extends SettingsScript implements ScriptOrigin {
    private final static String __originalClassName = "_BuildScript_";
    private final static String __signature = "b47333341aef3cdca8e8ae63ac9ba633";
    private static ClassInfo staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * A soft reference lets the garbage collector reclaim the array under memory pressure;
     * getCallSiteArray rebuilds it when cleared.
     */
    private static SoftReference<CallSiteArray> callSiteArrayRef;

    public String getOriginalClassName() {
        return __originalClassName;
    }

    public String getContentHash() {
        return __signature;
    }

    public settings_bz6aynuldoc10vgrkpflrue43() {
        super();
        // Builds the shared call-site cache up front so run usually finds it ready.
        getCallSiteArray();

    }

    public Object run() {
        CallSite[] callSites = getCallSiteArray();
        String projectName = "SpringStudy";
        try {
            // Sets the name property on the object returned by call site 0 (rootProject) to
            // projectName, via Gradle's interceptor rather than plain Groovy dispatch.
            GroovyDynamicDispatchInterceptors.intercept_setProperty(
                projectName,
                null,
                callSites[0].callGroovyObjectGetProperty(this),
                "name",
                "settings_bz6aynuldoc10vgrkpflrue43"
            );
        } catch (Throwable e) {
            // Any Throwable, checked ones included, is rethrown unchecked, so run declares no
            // exceptions.
            throw UncheckedException.throwAsUncheckedException(e);
        }
        return projectName;
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses get their metaclass from ScriptBytecodeAdapter; only this exact class uses
        // the cached ClassInfo.
        if (this.getClass() != settings_bz6aynuldoc10vgrkpflrue43.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo classInfo = staticClassInfo;
        if (classInfo == null) {
            staticClassInfo = classInfo = ClassInfo.getClassInfo(this.getClass());
        }
        return classInfo.getMetaClass();
    }

    private static void fillCallSiteNames(String[] names) {
        // Index 0 must match callSites[0] in run, and the array sized in createCallSiteArray holds
        // exactly one name.
        names[0] = "rootProject";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[1];
        fillCallSiteNames(names);
        return new CallSiteArray(settings_bz6aynuldoc10vgrkpflrue43.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray callSiteArray;
        // Rebuilds when the cache was never built or its referent has been collected; the
        // assignment inside the test keeps the live array reachable.
        if (callSiteArrayRef == null || (callSiteArray = callSiteArrayRef.get()) == null) {
            callSiteArray = instrumentedCallSiteArray();
            callSiteArrayRef = new SoftReference<>(callSiteArray);
        }
        return callSiteArray.array;
    }

    /** @see Instrumented#groovyCallSites(CallSiteArray) */
    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray callSiteArray = createCallSiteArray();
        // Instrumentation is applied before the array is cached, so every array handed out has
        // been through it.
        Instrumented.groovyCallSites(callSiteArray);
        return callSiteArray;
    }
}
