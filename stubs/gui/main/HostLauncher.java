// Stand-in for the host GUI's start: runs the bundle jar in Felix, builds the injector from its ServicesBinder and serves dashboard commands typed on standard input.
package gui.main;

import com.google.inject.Key;
import com.google.inject.util.Types;
import com.ur.dashboardserver.DashBoardAction;
import com.ur.injection.GuiceBuilder;
import com.ur.injection.ServicesBinder;
import com.ur.log.logentry.robotmessage.RobotMessageConsumer;
import com.ur.monitor.RobotState;
import com.ur.view.constants.comm.RobotMessageType;
import com.ur.view.polyscope.controllerinterface.robotmessage.EditRobotState;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Map;
import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

public class HostLauncher {
    public static void main(String[] args) throws Exception {
        Framework framework = startFramework();
        GuiceBuilder builder = (GuiceBuilder) GuiceBuilder.build(startBundle(framework, new File(args[0])));
        Map<?, ?> consumers = (Map<?, ?>) builder.getInjector().getInstance(Key.get(Types.mapOf(RobotMessageType.class, RobotMessageConsumer.class)));
        for (Object each : consumers.values()) {
            if (each instanceof EditRobotState) {
                ((EditRobotState) each).initialize(RobotState.getLatestRobotState());
            }
        }
        for (OnStartup each : builder.getExtensions(OnStartup.class)) {
            each.onStartup();
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println(answer(builder.getExtensions(DashBoardAction.class), line));
        }
        framework.stop();
        framework.waitForStop(10000);
        System.exit(0);
    }

    static String answer(Iterable<DashBoardAction> actions, String line) {
        for (DashBoardAction each : actions) {
            if (each.canHandleMessage(line)) {
                try {
                    return each.execute(line);
                } catch (RuntimeException e) {
                    return e.getMessage();
                }
            }
        }
        return "Could not understand: '" + line + "'";
    }

    public static Framework startFramework() throws Exception {
        Map<String, Object> config = Map.of(
                Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString(),
                Constants.FRAMEWORK_BOOTDELEGATION, "*",
                Constants.FRAMEWORK_BUNDLE_PARENT, Constants.FRAMEWORK_BUNDLE_PARENT_APP);
        Framework framework = new Felix(config);
        framework.start();
        return framework;
    }

    public static ServicesBinder startBundle(Framework framework, File bundleJar) throws Exception {
        BundleContext context = framework.getBundleContext();
        context.installBundle(bundleJar.toURI().toString()).start();
        return (ServicesBinder) context.getService(context.getServiceReference(ServicesBinder.class.getName()));
    }
}
