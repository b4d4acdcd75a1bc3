package co.uk.talmeno.framework.elements.base;

/**
 * The state in which an element is looked for on the page
 */
public enum ElementState {

    /**
     * Present and displayed
     */
    DISPLAYED,

    /**
     * Present in any state, displayed or hidden
     */
    EXISTS
}
