package com.brameren.pcast;

/**
 * Camera or microphone device capability constrained to a value with a given {@link ConstraintType}.
 * Can be set for user media request for any available
 * {@link DeviceCapability camera or audio device capabilities}
 *
 * @see DeviceCapability
 */
public final class DeviceConstraint {
    /**
     * Fixed at construction. The update methods change the value and kind but never the constraint
     * type.
     */
    public final ConstraintType type;
    /**
     * Selects which value field is current. Other value fields are not cleared when kind changes,
     * so they may hold stale values from earlier updates.
     */
    public Kind kind;
    /**
     * Each constructor sets exactly one value field. The rest keep their defaults, 0.0 or null.
     */
    public double doubleValue;
    public String stringValue;
    public FacingMode facingModeValue;
    public FlashMode flashModeValue;
    public Location locationValue;
    public PolarPattern polarPatternValue;
    public AudioEchoCancelationMode aecModeValue;

    /**
     * Instantiates a new Device constraint with an ideal constraint type.
     *
     * @param value facing mode value which should be hinted to used media capability
     */
    public DeviceConstraint(FacingMode value) {
        // All single-argument constructors delegate with IDEAL, for example new
        // DeviceConstraint(30.0) is an IDEAL double constraint of 30.0.
        this(value, ConstraintType.IDEAL);
    }

    /**
     * Instantiates a new Device constraint with an ideal constraint type.
     *
     * @param value flash mode capability to be set for user media capability
     */
    public DeviceConstraint(FlashMode value) {
        this(value, ConstraintType.IDEAL);
    }

    /**
     * Instantiates a new Device constraint with an ideal constraint type.
     *
     * @param value one of the available microphone physical locations to be used
     */
    public DeviceConstraint(Location value) {
        this(value, ConstraintType.IDEAL);
    }

    /**
     * Instantiates a new Device constraint with an ideal constraint type.
     *
     * @param value one of the available polar patterns for microphone to be set
     */
    public DeviceConstraint(PolarPattern value) {
        this(value, ConstraintType.IDEAL);
    }

    /**
     * Instantiates a new Device constraint with an ideal constraint type.
     *
     * @param value audio and echo cancellation mode to be set as hint for the constraint
     */
    public DeviceConstraint(AudioEchoCancelationMode value) {
        this(value, ConstraintType.IDEAL);
    }

    /**
     * Instantiates a new Device constraint with an ideal constraint type.
     *
     * @param value double value which is hinted to be set for the constraint
     */
    public DeviceConstraint(double value) {
        this(value, ConstraintType.IDEAL);
    }

    /**
     * Instantiates a new Device constraint with an ideal constraint type.
     *
     * @param value string value which is hinted to be set for the constraint
     */
    public DeviceConstraint(String value) {
        this(value, ConstraintType.IDEAL);
    }

    /**
     * Instantiates a new Device constraint.
     *
     * @param value facing mode constraint value for user media capability
     * @param type constraint type which sets a lower/upper/exact/ideal value to be set
     */
    public DeviceConstraint(FacingMode value, ConstraintType type) {
        this.type = type;
        this.kind = Kind.FACING_MODE;
        this.facingModeValue = value;
    }

    /**
     * Instantiates a new Device constraint.
     *
     * @param value flash mode constraint value for user media capability
     * @param type constraint type which sets a lower/upper/exact/ideal value to be set
     */
    public DeviceConstraint(FlashMode value, ConstraintType type) {
        this.type = type;
        this.kind = Kind.FLASH_MODE;
        this.flashModeValue = value;
    }

    /**
     * Instantiates a new Device constraint.
     *
     * @param value physical location capability constraint value
     * @param type constraint type which sets a lower/upper/exact/ideal value to be set
     */
    public DeviceConstraint(Location value, ConstraintType type) {
        this.type = type;
        this.kind = Kind.LOCATION;
        this.locationValue = value;
    }

    /**
     * Instantiates a new Device constraint.
     *
     * @param value polar pattern capability constraint value
     * @param type constraint type which sets a lower/upper/exact/ideal value to be set
     */
    public DeviceConstraint(PolarPattern value, ConstraintType type) {
        this.type = type;
        this.kind = Kind.POLAR_PATTERN;
        this.polarPatternValue = value;
    }

    /**
     * Instantiates a new Device constraint.
     *
     * @param value audio and echo cancelation capability constraint value
     * @param type constraint type which sets a lower/upper/exact/ideal value to be set
     */
    public DeviceConstraint(AudioEchoCancelationMode value, ConstraintType type) {
        this.type = type;
        this.kind = Kind.AUDIO_ECHO_CANCELATION_MODE;
        this.aecModeValue = value;
    }

    /**
     * Instantiates a new Device constraint.
     *
     * @param value double value to be set for the user media capability constraint
     * @param type constraint type which sets a lower/upper/exact/ideal value to be set
     */
    public DeviceConstraint(double value, ConstraintType type) {
        this.type = type;
        this.kind = Kind.DOUBLE;
        this.doubleValue = value;
    }

    /**
     * Instantiates a new Device constraint.
     *
     * @param value string value to be set for the user media capability constraint
     * @param type constraint type which sets a lower/upper/exact/ideal value to be set
     */
    public DeviceConstraint(String value, ConstraintType type) {
        this.type = type;
        this.kind = Kind.STRING;
        this.stringValue = value;
    }

    /**
     * Gets constraint type value.
     *
     * @return the constraint type {@link ConstraintType}
     */
    public ConstraintType getType() {
        return type;
    }

    /**
     * Gets constraint value that was set as string. Depending on actual value that was set, double,
     * string or enum is converted to string.
     *
     * @return the constraint value as a string
     */
    public String getValueAsString() {
        // Reads only the field selected by kind. DOUBLE 30 gives "30.0". STRING returns the stored
        // reference, which may be null. The enum kinds call name(), so a null enum value throws
        // NullPointerException. No constructor shown sets NONE.
        switch (kind) {
            case NONE:
                return "None";
            case DOUBLE:
                return String.valueOf(doubleValue);
            case STRING:
                return stringValue;
            case LOCATION:
                return locationValue.name();
            case FLASH_MODE:
                return flashModeValue.name();
            case FACING_MODE:
                return facingModeValue.name();
            case POLAR_PATTERN:
                return polarPatternValue.name();
            case AUDIO_ECHO_CANCELATION_MODE:
                return aecModeValue.name();
            default:
                return "N/A";
        }
    }

    /**
     * Each update swaps the value and kind together but keeps type. An EXACT constraint of 30.0
     * updated with "front" becomes an EXACT string constraint.
     */
    public void update(double doubleValue) {
        this.doubleValue = doubleValue;
        this.kind = Kind.DOUBLE;
    }

    public void update(String stringValue) {
        this.stringValue = stringValue;
        this.kind = Kind.STRING;
    }

    public void update(FacingMode facingModeValue) {
        this.facingModeValue = facingModeValue;
        this.kind = Kind.FACING_MODE;
    }

    public void update(FlashMode flashModeValue) {
        this.flashModeValue = flashModeValue;
        this.kind = Kind.FLASH_MODE;
    }

    public void update(Location locationValue) {
        this.locationValue = locationValue;
        this.kind = Kind.LOCATION;
    }

    public void update(PolarPattern polarPatternValue) {
        this.polarPatternValue = polarPatternValue;
        this.kind = Kind.POLAR_PATTERN;
    }

    public void update(AudioEchoCancelationMode aecModeValue) {
        this.aecModeValue = aecModeValue;
        this.kind = Kind.AUDIO_ECHO_CANCELATION_MODE;
    }

    /**
     * Tag naming which value field of DeviceConstraint holds the current value.
     */
    public enum Kind {
        NONE,
        DOUBLE,
        STRING,
        FACING_MODE,
        FLASH_MODE,
        LOCATION,
        POLAR_PATTERN,
        AUDIO_ECHO_CANCELATION_MODE
    }
}
