/*
 * Describes one betting chip: an image name, a denomination and a type. Only copies made by
 * chipWithChip also carry an on-screen position and a chip view.
 */
package com.zalmerio.zero2hero.view.casino;

import android.graphics.Point;

public class Chip {
    private String image;
    private int denomination;
    private ChipType type;
    private Point position;
    private ChipView imageView;
    public boolean enabled;
    public boolean canBeSelected;

    Chip(String imageName, int denomination, ChipType type) {
        super();

        this.image = imageName;
        this.denomination = denomination;
        this.type = type;
        // Chips of type TYPE_GET start unselectable; every other type starts selectable.
        this.canBeSelected = type != ChipType.TYPE_GET;
    }

    /// Returns a copy of originalChip with the given position and imageView
    static Chip chipWithChip(Chip originalChip, Point position, ChipView imageView) {
        // Building the copy through the constructor recomputes canBeSelected from the type and
        // leaves enabled false, so neither flag is copied from the original.
        Chip c = new Chip(originalChip.image, originalChip.denomination, originalChip.type);
        c.position = position;
        c.imageView = imageView;
        return c;
    }

    int getDenomination() {
        return denomination;
    }

    public String getImage() {
        return image;
    }

    public ChipView getImageView() {
        return imageView;
    }

    public Point getPosition() {
        return position;
    }

    public ChipType getType() {
        return type;
    }
}
