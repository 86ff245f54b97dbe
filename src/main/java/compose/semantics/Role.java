/*
 * Wraps an int role index. Two roles are equal exactly when their indexes match, and the hash
 * follows the index.
 */
package compose.semantics;

public final class Role {
    public final int roleIndex;

    public Role(int i) {
        this.roleIndex = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Role)) {
            return false;
        }
        int otherIndex = ((Role) obj).roleIndex;
        return this.roleIndex == otherIndex;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.roleIndex);
    }

    @Override
    public String toString() {
        // Indexes 0 to 6 name Button through DropdownList in that order, and any other value,
        // negatives included, prints Unknown. For example, Role(5) prints Image and Role(7) prints
        // Unknown.
        return this.roleIndex == 0 ? "Button" : this.roleIndex == 1 ? "Checkbox" : this.roleIndex == 2 ? "Switch" : this.roleIndex == 3 ? "RadioButton" : this.roleIndex == 4 ? "Tab" : this.roleIndex == 5 ? "Image" : this.roleIndex == 6 ? "DropdownList" : "Unknown";
    }
}
