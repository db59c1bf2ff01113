package com.zalmerio.zero2hero.view.game

import android.os.Bundle
import android.view.View
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.DialogActionAventBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.engine.model.Message
import com.zalmerio.zero2hero.manager.action_events.ActionEventActionModel
import com.zalmerio.zero2hero.manager.action_events.ActionEventActionType
import com.zalmerio.zero2hero.manager.action_events.ActionEventModel
import com.zalmerio.zero2hero.manager.action_events.ActionEventsManager
import com.zalmerio.zero2hero.manager.action_events.ActionEventsManagerUserInterfaceDelegate
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.view.base.dialog.BaseDialogKt

/**
 * An action event's choice (dialog_action_avent): its title and speech with up to three variants.
 * The chosen variant (an ads variant once its rewarded ad has paid) is processed by
 * ActionEventsManager, which applies its result; as the manager's delegate the dialog then shows
 * the result and its stat changes until the finish button closes it. The game clock stands still
 * while it is up.
 */
class ActionEventDialog : BaseDialogKt(), ActionEventsManagerUserInterfaceDelegate {

    /** The event shown; set before the dialog is shown. */
    var event: ActionEventModel? = null

    /** A special event ends through the manager's special path. */
    var isSpecial = false

    private lateinit var binding: DialogActionAventBinding

    override val layoutId: Int
        get() = R.layout.dialog_action_avent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogActionAventBinding.bind(view)
        val event = event ?: return doClose()

        LifeEngine.getSharedEngine(activity).pause()
        AudioManager.getInstance(activity).playWindowSound()

        binding.titleText.text = ResourceHelper.getLocalizedStringSafe(activity, event.id)
        binding.bubbleText.text = event.speechId?.let { ResourceHelper.getLocalizedStringSafe(activity, it) }
        LifeEngine.getSharedEngine(activity).session?.let {
            binding.characterImage.setImageResource(ResourceHelper.getDrawableResource(activity, it.getCharacterImageName(activity)))
        }

        val roots = listOf(binding.variantButton1Root, binding.variantButton2Root, binding.variantButton3Root)
        val buttons = listOf(binding.variantButton1, binding.variantButton2, binding.variantButton3)
        val adsManager = LifeEngine.getSharedEngine(activity).getAdsManager(activity)
        for (i in buttons.indices) {
            val action = event.actions.getOrNull(i)
            roots[i].visibility = if (action == null) View.GONE else View.VISIBLE
            if (action == null) continue

            val button = buttons[i]
            button.title = ResourceHelper.getLocalizedStringSafe(activity, action.id)
            if (action.type == ActionEventActionType.ads) {
                // An ads variant is taken by watching a rewarded ad, so it needs one ready.
                button.icon.setImageResource(R.drawable.ic_ad)
                button.isEnabled = adsManager.isRewardedAdAvailable
                button.setOnClickListener { adsManager.showRewardedAd(null) { choose(action) } }
            } else {
                button.iconRoot.visibility = View.GONE
                button.setOnClickListener { choose(action) }
            }
        }

        binding.finishButton.label.text = getString(R.string.button_title_continue)
        binding.finishButton.setOnClickListener {
            AudioManager.getInstance(activity).playClickSound()
            doClose()
        }
    }

    /**
     * The variants give way to the processing view; after a moment the manager applies the
     * variant's result and reports it to actionEventsManagerDidCompleteProcessingActionWithResultId.
     */
    private fun choose(action: ActionEventActionModel) {
        if (!isAdded || binding.variants.visibility != View.VISIBLE) return
        binding.variants.visibility = View.GONE
        binding.processingView.visibility = View.VISIBLE
        binding.root.postDelayed({
            val manager = ActionEventsManager.instance
            if (isSpecial) {
                manager.mainModuleDidEndProcessingSpecialActionEvent(action.id)
            } else {
                manager.mainModuleDidEndProcessingActionEvent(action.id)
            }
        }, PROCESSING_DELAY)
    }

    override fun actionEventsManagerDidCompleteProcessingActionWithResultId(
        manager: ActionEventsManager,
        resultId: String?,
        valuesChanges: Map<String, Double>,
        customChanges: Map<String, String>
    ) {
        if (!isAdded) return
        binding.processingView.visibility = View.GONE
        binding.resultRoot.visibility = View.VISIBLE
        binding.finishButtons.visibility = View.VISIBLE
        binding.resultMessageText.text = resultId?.let { ResourceHelper.getLocalizedStringSafe(activity, it) }
        // The changes as the event log writes them: gains in green, losses after them.
        binding.resultChangesText.setAttributedText(
            Message(activity, "", Message.MessageType.NONE, valuesChanges, customChanges).attributedString(activity))
    }

    /**
     * The engine paused in onViewCreated runs again once the dialog is gone.
     */
    override fun onDetach() {
        LifeEngine.getSharedEngine(activity).resume(activity)
        super.onDetach()
    }

    companion object {
        const val TAG = "dialog_action_event"

        private const val PROCESSING_DELAY = 500L

        fun newInstance(event: ActionEventModel, isSpecial: Boolean): ActionEventDialog {
            val dialog = ActionEventDialog()
            dialog.event = event
            dialog.isSpecial = isSpecial
            // Only a finished choice ends the event with the manager.
            dialog.isCancelable = false
            return dialog
        }
    }
}
