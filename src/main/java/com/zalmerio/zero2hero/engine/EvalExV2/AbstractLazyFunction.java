package com.zalmerio.zero2hero.engine.EvalExV2;

import com.udojava.evalex.LazyFunction;

import java.util.Locale;

/**
 * Base for lazily evaluated functions; it holds the name, the parameter count and whether the
 * function yields a boolean.
 */
public abstract class AbstractLazyFunction implements LazyFunction {

    // must be uppercase since function names are handled as case insensitive
    protected String name;
    protected int numParams;
    protected boolean booleanFunction;

    protected AbstractLazyFunction(final String name, final int numParams, final boolean booleanFunction) {
        // The name is upper-cased with Locale.ROOT so lookups ignore case the same way on every
        // device locale.
        this.name = name.toUpperCase(Locale.ROOT);
        this.numParams = numParams;
        this.booleanFunction = booleanFunction;
    }

    /**
     * Create a new function with a given name and number of parameters.
     *
     * @param name The name of the function.
     * @param numParams The number of parameters for this function.
     */
    protected AbstractLazyFunction(final String name, final int numParams) {
        this(name, numParams, false);
    }

    /**
     * Get the name of this function.
     */
    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Get the number of parameters for this function. This is used to parse function calls with a
     * variable number of parameters.
     */
    @Override
    public int getNumParams() {
        return this.numParams;
    }

    @Override
    public boolean isBooleanFunction() {
        return this.booleanFunction;
    }

    @Override
    public boolean numParamsVaries() {
        // A negative parameter count marks a function that takes a variable number of arguments.
        return this.numParams < 0;
    }
}
