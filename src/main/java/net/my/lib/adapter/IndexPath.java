/*
 * Holds where one adapter position falls in a sectioned list, fixed at construction and read
 * through getters. The tests compare row and section with the stored counts to mark headers, first
 * and last rows, and the last section.
 */
package net.my.lib.adapter;

/**
 * Where one adapter position falls in a sectioned list: a section's header (row -1) or one of its
 * rows.
 */
public class IndexPath {

    private final int position;
    private final int section;
    private final int row;
    private final int numberOfSections;
    private final int numberOfRows;

    /** A section's header. */
    public IndexPath(int position, int section, int numberOfSections) {
        // Headers take row -1 and zero rows, which isHeader reads as row < 0.
        this(position, section, -1, numberOfSections, 0);
    }

    public IndexPath(int position, int section, int row, int numberOfSections, int numberOfRows) {
        this.position = position;
        this.section = section;
        this.row = row;
        this.numberOfSections = numberOfSections;
        this.numberOfRows = numberOfRows;
    }

    public boolean isHeader() {
        return row < 0;
    }

    public boolean isFirstRow() {
        return row == 0;
    }

    public boolean isLastRow() {
        // The row >= 0 test keeps a header from counting, since with row -1 and numberOfRows 0 the
        // equality would hold; for three rows only row 2 passes.
        return row >= 0 && row == numberOfRows - 1;
    }

    public boolean isLastSection() {
        return section == numberOfSections - 1;
    }

    public int getPosition() {
        return position;
    }

    public int getSection() {
        return section;
    }

    public int getRow() {
        return row;
    }

    public int getNumberOfSections() {
        return numberOfSections;
    }

    public int getNumberOfRows() {
        return numberOfRows;
    }

    @Override
    public String toString() {
        return "IndexPath{position=" + position + ", section=" + section + ", row=" + row + "}";
    }
}
