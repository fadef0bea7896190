// Stand-in for the host GUI's injector: declares the extension points the host reads, binds each ServicesBinder and runs its load.
package com.ur.injection;

import com.google.inject.Guice;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.util.Types;
import com.ur.dashboardserver.DashBoardAction;
import com.ur.lang.react.Recipe;
import com.ur.log.logentry.robotmessage.RobotMessageConsumer;
import com.ur.monitor.Source;
import com.ur.polyscope.move.MoveTabPointStrategy;
import com.ur.swing.extensible.FooterExtension;
import com.ur.swing.extensible.HeaderExtension;
import com.ur.swing.extensible.LeftOfExtension;
import com.ur.view.constants.comm.RobotMessageType;
import com.ur.view.installation.LoadFileCompleted;
import gui.main.OnShutdown;
import gui.main.OnStartup;
import gui.program.KinematicsCalibration;
import java.util.Set;

public class GuiceBuilder implements Builder {
    private final Injector injector;

    @Inject
    GuiceBuilder(Injector injector) {
        this.injector = injector;
    }

    public static Builder build(ServicesBinder... servicesBinders) {
        Injector injector = Guice.createInjector(binder -> {
            for (Class<?> point : new Class<?>[] {OnShutdown.class, OnStartup.class, DashBoardAction.class, LoadFileCompleted.class,
                    MoveTabPointStrategy.class, FooterExtension.class, HeaderExtension.class, LeftOfExtension.class}) {
                Multibinder.newSetBinder(binder, point);
            }
            MapBinder.newMapBinder(binder, RobotMessageType.class, RobotMessageConsumer.class);
            binder.bind(Builder.class).to(GuiceBuilder.class);
            binder.bind(new TypeLiteral<Recipe<KinematicsCalibration>>() {}).annotatedWith(Source.class).toInstance(() -> KinematicsCalibration::new);
            for (ServicesBinder each : servicesBinders) {
                each.bind(new Binder(binder));
            }
        });
        Builder builder = injector.getInstance(Builder.class);
        for (ServicesBinder each : servicesBinders) {
            each.load(builder);
        }
        return builder;
    }

    public Injector getInjector() {
        return injector;
    }

    public <T> T get(Class<T> type) {
        return injector.getInstance(type);
    }

    @SuppressWarnings("unchecked")
    public <T> Set<T> getExtensions(Class<T> type) {
        return (Set<T>) injector.getInstance(Key.get(Types.setOf(type)));
    }

    public void inject(Object o) {
        injector.injectMembers(o);
    }
}
