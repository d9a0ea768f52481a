/*
 * Overrides two hooks of QfqPopActivity. fromUrl reads the opener URL from a QfqPackPopModel, and
 * bind fills the card with its four text lines and up to two buttons.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity.pop;

import java.io.Serializable;

import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPackPopModel;

/** Red-pack pop-up (QfqPackPopModel): title, three lines and the pack's button. */
public class QfqPackPopActivity extends QfqPopActivity {

    @Override
    protected String fromUrl(Serializable model) {
        return model instanceof QfqPackPopModel ? ((QfqPackPopModel) model).fromUrl : null;
    }

    @Override
    protected void bind(Serializable data) {
        QfqPackPopModel model = (QfqPackPopModel) data;
        addText(model.title, 18);
        addText(model.text1, 15);
        addText(model.text2, 28);
        addText(model.text3, 13);
        // The top button appears only when able is nonzero.
        if (model.topButtonInfo != null && model.topButtonInfo.able != 0) {
            addButton(model.topButtonInfo.text, model.topButtonInfo.data);
        }
        // The close button appears unless closeButton exists with visible set to 0. Null data
        // becomes "close", but an empty string is kept, and sendMessage then just closes.
        if (model.closeButton == null || model.closeButton.visible != 0) {
            addButton("关闭", model.closeButton == null || model.closeButton.data == null ? "close" : model.closeButton.data);
        }
    }
}
