/*
 * Registers a new ServiceBinderImpl under the ServicesBinder interface name when the OSGi bundle
 * starts, and does nothing on stop.
 */
package com.ur.program;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

  public void start(BundleContext context) throws Exception {
    context.registerService(ServicesBinder.class.getName(), new ServiceBinderImpl(), null);
  }

  public void stop(BundleContext context) throws Exception {
  }

}
