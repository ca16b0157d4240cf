// Stand-in for TerraEntity's summoned-mob marker.
package org.confluence.terraentity.api.entity;

public interface ISummonMob {
}
