/*
 * Sets up what a Gradle build would provide to a settings script and then runs the script.
 * evaluate builds a test project with ProjectBuilder and uses its services and Gradle object to
 * create settings rooted at the same directory. It then gives the script the shared SOURCE, inits
 * it with those settings and their services, and runs it. main prints the directory name, the
 * resulting root project name and the script's origin identifier. The test class reuses build,
 * evaluate and SOURCE.
 */
import java.io.File;
import java.nio.file.Files;

import org.gradle.api.initialization.Settings;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.ScriptSource;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.internal.reflect.Instantiator;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part: creates a build's settings, then creates the settings script, hands it its source and settings, and runs it.
 */
public class SettingsExample {
    /**
     * One source object is shared by settings creation and by the script, so both refer to the
     * same settings.gradle text.
     */
    static final ScriptSource SOURCE = new TextResourceScriptSource(new StringTextResource("settings.gradle", "rootProject.name = \"SpringStudy\""));

    public static void main(String[] args) throws Exception {
        // With an argument such as "/tmp/x" that directory is used; with none, a fresh temporary
        // directory is created.
        File rootDir = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("build").toFile();
        settings_bz6aynuldoc10vgrkpflrue43 script = new settings_bz6aynuldoc10vgrkpflrue43();
        Settings settings = evaluate(script, rootDir);
        System.out.println("root directory: " + rootDir.getName());
        System.out.println("root project: " + settings.getRootProject().getName());
        System.out.println("origin: " + ScriptOriginUtil.getOriginClassIdentifier(script));
    }

    static ProjectInternal build(File rootDir) {
        // The cast exposes getServices and getGradle, which evaluate needs to build settings.
        return (ProjectInternal) ProjectBuilder.builder().withProjectDir(rootDir).build();
    }

    static SettingsInternal evaluate(settings_bz6aynuldoc10vgrkpflrue43 script, File rootDir) {
        ProjectInternal project = build(rootDir);
        ServiceRegistry services = project.getServices();
        GradleInternal gradle = project.getGradle();
        // createSettings returns a wrapper whose getSettings yields the settings instance the
        // script will act on.
        SettingsInternal settings = new SettingsFactory(services.get(Instantiator.class), gradle.getServices(), services.get(ScriptHandlerFactory.class))
            .createSettings(gradle, rootDir, SOURCE, services.get(GradleProperties.class), gradle.getStartParameter(), gradle.getClassLoaderScope())
            .getSettings();
        // The settings object must exist before init, because it becomes the script's target.
        script.setScriptSource(SOURCE);
        script.init(settings, settings.getServices());
        script.run();
        return settings;
    }
}
