/*
 * Panel of two labels in a left-aligned row. update writes the waypoint's name into the first, and
 * a linked or not-linked text and icon into the second. The link state comes from asking
 * NamingService for every entity with the waypoint's name and checking whether the node is linked
 * to any of them that is a waypoint. Texts come from the ViewContext's TextResource and icons from
 * ImageResource on each update.
 */
package com.ur.program.waypoint.infrastructure;

import com.ur.domain.services.NamingService;
import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.program.internal.ImageResource;
import com.ur.program.internal.TextResource;
import com.ur.view.gui.ViewContext;

import gui.installation.naming.NamingStrategyProvider;
import gui.installation.services.ProgramLookupService;
import gui.program.position.WaypointNode;
import gui.program.validation.WaypointNodeValidationStrategyProvider;

import java.awt.FlowLayout;

import javax.inject.Inject;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the waypoint's name and whether it is linked to another waypoint of the same name.
 */
public class LinkWaypointView extends JPanel {
    private final ViewContext viewContext;
    private final ImageResource imageResource;
    private final NamingService namingService;
    private final JLabel nameLabel = new JLabel();
    private final JLabel linkLabel = new JLabel();

    @Inject
    public LinkWaypointView(ViewContext viewContext, ImageResource imageResource, NamingService namingService,
                            WaypointNodeValidationStrategyProvider validationStrategyProvider, ProgramLookupService programLookupService,
                            NamingStrategyProvider namingStrategyProvider) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.viewContext = viewContext;
        this.imageResource = imageResource;
        this.namingService = namingService;
        add(nameLabel);
        add(linkLabel);
    }

    public void update(WaypointNode waypointNode) {
        // A null node clears both labels and the icon, so the view shows nothing rather than the
        // last waypoint.
        if (waypointNode == null) {
            nameLabel.setText("");
            linkLabel.setText("");
            linkLabel.setIcon(null);
            return;
        }
        // Fetched on each update rather than kept in a field.
        TextResource resource = viewContext.getTextResource(TextResource.class);
        boolean linked = false;
        // The flag is combined with |=, so one linked waypoint among the entities is enough; with
        // no entities, or none that are waypoints, the view shows not linked.
        for (NamedEntity each : namingService.getEntitiesWithName(waypointNode.getName())) {
            // The instanceof test short-circuits, so the cast only runs on waypoints.
            linked |= each instanceof WaypointNode && waypointNode.isLinkedTo((WaypointNode) each);
        }
        nameLabel.setText(waypointNode.getName());
        linkLabel.setText(linked ? resource.linked() : resource.notLinked());
        linkLabel.setIcon(linked ? imageResource.linked() : imageResource.notLinked());
    }
}
