// Stand-in for the host GUI's naming service of a preview, not shared with any program.
package gui.installation;

import com.ur.domain.services.NamingService;

public class DummyNamingService extends NamingService {
}
