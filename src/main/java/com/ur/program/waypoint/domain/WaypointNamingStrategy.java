/*
 * Applies a user-entered name to a waypoint and decides whether the new name should link the
 * waypoint to another position reference of that name, or be rejected or made unique. It asks the
 * naming service for entities already using the name. It then splits them into linkable position
 * references and blocking entities. Finally it renames, links, or both. When several link
 * candidates exist, the one whose tool position is closest to the waypoint wins.
 */
package com.ur.program.waypoint.domain;

import com.ur.domain.services.NamingService;
import com.ur.lang.EqualsUtil;
import com.ur.lang.StringUtils;
import com.ur.polyscope.move.PositionReference;
import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;

import gui.installation.naming.NamingStrategy;
import gui.program.position.WaypointNode;
import gui.tools.LanguagePack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class WaypointNamingStrategy extends NamingStrategy {

  private final NamingService namingService;

  @Inject
  WaypointNamingStrategy ( NamingService namingService ) {
    super( WaypointNode.class );

    this.namingService = namingService;
  }

  /**
   * Blank input and the default waypoint name are ignored outright. For a variable-type waypoint
   * the method returns after validation without renaming.
   */
  public void setName ( final NamedEntity entity, String nameCandidate ) {
    if ( StringUtils.isNullOrOnlyWhitespace( nameCandidate ) ||
         EqualsUtil.equals( nameCandidate, LanguagePack.getDefaultWaypointName() ) ) {
      return;
    }

    final WaypointNode waypoint = (WaypointNode) entity;

    nameCandidate = convertToValidName( nameCandidate );

    if ( waypoint.getType() == PositionNodeType.VARIABLE ) {
      return;
    }

    List<NamedEntity> sameNameEntities = namingService.getEntitiesWithName( nameCandidate );
    sameNameEntities.remove( waypoint );

    PositionReference closestPR = null;

    if ( ! sameNameEntities.isEmpty() ) {
      List<PositionReference> positionReferencesToLink = new ArrayList<PositionReference>();

      // After this loop, sameNameEntities holds only blocking entities: non-linkable waypoints and
      // anything that is not a PositionReference. Every PositionReference is removed from it, and
      // a reference the waypoint is already linked to is also left out of
      // positionReferencesToLink, so it counts as no conflict at all.
      for(Iterator<NamedEntity> sameNameEntityIterator = sameNameEntities.iterator();sameNameEntityIterator.hasNext();) {
        NamedEntity each = sameNameEntityIterator.next();

        if (each instanceof WaypointNode && ! ((WaypointNode) each).isLinkable()) {
          continue;
        }
        if (! (each instanceof PositionReference)) {
          continue;
        }

        PositionReference positionReference = (PositionReference) each;

        //Ignore links to existing waypoint
        if ( ! waypoint.isLinkedTo( positionReference ) ) {
          positionReferencesToLink.add( positionReference );
        }

        //Ignore all position nodes 
        sameNameEntityIterator.remove();
      }

      boolean conflictsExist = sameNameEntities.size() > 0 || positionReferencesToLink.size() > 0;

      if ( conflictsExist ) {
        closestPR = findClosestPositionReference( waypoint, positionReferencesToLink );

        // Linking needs no blocking entity, at least one new reference and a linkable waypoint.
        // Example: renaming "A" to "B" while an unlinked, linkable "B" exists renames to "B" and
        // links to it.
        boolean linkWaypoint = sameNameEntities.size() == 0 &&
                               positionReferencesToLink.size() > 0 &&
                               waypoint.isLinkable();

        if ( ! linkWaypoint ) {
          closestPR = null;
          // A rejected candidate falls back to the current name, so a conflicting rename changes
          // nothing. Only when the candidate already is the current name does it get a unique
          // variant.
          if ( EqualsUtil.equals ( waypoint.getName(), nameCandidate ) ) {
            nameCandidate = namingService.makeUniqueName( WaypointNode.class, nameCandidate );
          } else {
            nameCandidate = waypoint.getName();
          }
        }
      }
    }

    boolean needToSetName = ! EqualsUtil.equals ( waypoint.getName(), nameCandidate );
    if ( needToSetName ) {
      waypoint.setName ( nameCandidate );

      // Position references are cloned only when the waypoint was renamed without gaining a link
      // target.
      if ( closestPR == null ) {
        waypoint.clonePositionReferences();
      }

      waypoint.textHasChanged();
    }

    if ( closestPR != null ) {
      waypoint.linkTo( closestPR );
      waypoint.textHasChanged();
    }
  }

  /**
   * Returns null for an empty collection. Because the comparison uses <=, ties go to the later
   * element. When every distance is Double.MAX_VALUE, the last reference is chosen.
   */
  private PositionReference findClosestPositionReference ( final WaypointNode waypoint,
                                                           final Collection<PositionReference> sameNamePRs ) {
    PositionReference result = null;
    double closestDist = Double.MAX_VALUE;

    for ( final PositionReference each : sameNamePRs ) {
      if ( result == null) {
        result = each;
      }

      double dist = distance ( each, waypoint );
      if ( dist <= closestDist ) {
        closestDist = dist;
        result = each;
      }
    }

    return result;
  }

  private double distance ( final PositionReference each, final WaypointNode waypoint ) {
    // An undefined pose on either side yields the maximum distance, so defined references are
    // preferred over undefined ones.
    if ( each.isUndefined() || waypoint.isUndefined() ) {
      return Double.MAX_VALUE;
    }

    return each.getToolPosition().distance( waypoint.getToolPosition() );
  }
}
