/*
 * Empty abstract base for self-typed builders paired with a BaseMessage type.
 */
package unnamed;

public abstract class AbstractMessageBuilder<MessageType extends BaseMessage<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements Cloneable, Dispatchable {
}
