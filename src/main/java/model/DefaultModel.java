package model;

import androidx.lifecycle.oOoOoO0oO0oOoOoO_2;

/** A view model with no state of its own. */
public class DefaultModel extends oOoOoO0oO0oOoOoO_2 {
}
