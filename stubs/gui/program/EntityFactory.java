// Stand-in for the host GUI's node factory.
package gui.program;

import com.ur.domain.Settings;
import com.ur.domain.services.NamingService;
import gui.program.position.LegacyWaypointNode;
import gui.program.position.MeasuredWaypointNode;
import gui.program.position.WaypointNode;
import javax.inject.Inject;

public class EntityFactory {
    private final NamingService namingService;

    @Inject
    EntityFactory(NamingService namingService) {
        this.namingService = namingService;
    }

    public WaypointNode createWaypointNode() {
        WaypointNode node = Settings.isG5() ? new MeasuredWaypointNode() : new LegacyWaypointNode();
        namingService.registerNamedEntity(node);
        return node;
    }

    public void setTypeAndAdjustNodes(StackNode node, StackNode.Type type) {
        node.setType(type);
        if (node.getChildCount() == 0) {
            node.add(new ProgramNode());
        }
    }
}
