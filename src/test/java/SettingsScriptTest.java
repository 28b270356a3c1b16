/*
 * Checks that running the script against real settings names the root project "SpringStudy" and
 * reports a fixed origin identifier. It also checks that running it against a project instead of
 * settings fails with an exception that reaches the caller.
 */
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import java.nio.file.Files;

import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.testng.annotations.Test;

public class SettingsScriptTest {
    @Test
    public void namesRootProjectAndTellsOrigin() throws Exception {
        settings_bz6aynuldoc10vgrkpflrue43 script = new settings_bz6aynuldoc10vgrkpflrue43();
        assertEquals(SettingsExample.evaluate(script, Files.createTempDirectory("other").toFile()).getRootProject().getName(), "SpringStudy");
        // The identifier is compared as an exact fixed string, so it must not change between runs.
        assertEquals(ScriptOriginUtil.getOriginClassIdentifier(script), "_BuildScript__b47333341aef3cdca8e8ae63ac9ba633");
    }

    @Test
    public void failureOnReadOnlyNameReachesGradle() throws Exception {
        ProjectInternal project = SettingsExample.build(Files.createTempDirectory("other").toFile());
        settings_bz6aynuldoc10vgrkpflrue43 script = new settings_bz6aynuldoc10vgrkpflrue43();
        script.setScriptSource(SettingsExample.SOURCE);
        // The target here is the project rather than settings, so the script's assignment meets a
        // name it cannot set.
        script.init(project, project.getServices());
        Exception e = expectThrows(Exception.class, script::run);
        // The message is passed as the failure text so an unexpected error shows what was actually
        // thrown.
        assertTrue(e.getMessage().startsWith("Cannot set the value of read-only property 'name'"), e.getMessage());
    }
}
