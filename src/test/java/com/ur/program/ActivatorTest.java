/*
 * Starts an OSGi framework, installs the built bundle from target/program.jar and checks the
 * ServicesBinder it registers: its class, its owning bundle's symbolic name and its service
 * properties. The jar must be built before the test runs.
 */
package com.ur.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ur.injection.ServicesBinder;

import gui.main.HostLauncher;

import java.io.File;

import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

public class ActivatorTest {

  @Test
  public void theBundleStartedInFelixRegistersItsServicesBinder() throws Exception {
    Framework framework = HostLauncher.startFramework();
    try {
      ServicesBinder servicesBinder = HostLauncher.startBundle(framework, new File("target/program.jar"));
      // Class names are compared rather than Class objects, so the check holds even when the
      // bundle loads its own copy of the class.
      assertEquals(ServiceBinderImpl.class.getName(), servicesBinder.getClass().getName());
      BundleContext context = framework.getBundleContext();
      ServiceReference<?> reference = context.getServiceReference(ServicesBinder.class.getName());
      assertEquals("com.ur.program", reference.getBundle().getSymbolicName());
      // Only the framework's own properties: the bundle registers none.
      for (String key : reference.getPropertyKeys()) {
        assertTrue(key, key.equals("objectClass") || key.startsWith("service."));
      }
    } finally {
      // Stopping in finally shuts the framework down even when an assertion fails; waitForStop
      // then waits at most 10000 ms.
      framework.stop();
      framework.waitForStop(10000);
    }
  }
}
