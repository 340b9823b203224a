/*
 * Renders one subscription plan as a fixed-width Compose card: a header row with the plan name and
 * total quota, a row with a licence label and count, and a lazy list of feature lines.
 * SubscriptionPlanItem takes every color and text from the SubscriptionPlanItemVo. It passes the
 * plan's text color down to the private FeatureItem, so all text in the card uses one color. The
 * Context argument is only used to turn the plan into its feature strings through
 * getAuthorityTexts.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.SubscriptionPlanItemVo

/**
 * Draws one feature line as a fixed icon followed by the given text, and colorId must be a color
 * resource id because it is resolved with colorResource.
 */
@Composable
private fun FeatureItem(text: String, @ColorRes colorId: Int) {
    Row(
            modifier = Modifier
                    .padding(horizontal = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
    ) {
        // The icon's own CenterVertically alignment overrides the row's Top alignment. Its null
        // contentDescription marks it as decorative, so the text beside it carries the meaning.
        Image(
                modifier = Modifier
                        .padding(end = 14.dp)
                        .align(alignment = Alignment.CenterVertically),
                painter = painterResource(
                        id = R.drawable.ic_subscription_feature
                ),
                contentDescription = null,
        )
        Text(
                modifier = Modifier
                        .align(alignment = Alignment.CenterVertically),
                text = text,
                fontSize = 14.sp,
                fontFamily = AppFonts.fontFamily,
                color = colorResource(colorId),
                textAlign = TextAlign.Start,
        )
    }
}

/**
 * The Vo's backgroundColor and textColor are color resource ids, not color values, and are
 * resolved with colorResource on each composition.
 */
@Composable
 fun SubscriptionPlanItem(context: Context, subscriptionPlanItemVo: SubscriptionPlanItemVo) {
    // Only the width is fixed at 290dp, so the card's height grows with the number of feature
    // lines.
    Card(
            modifier = Modifier
                    .width(290.dp),
            elevation = 1.dp,
            backgroundColor = colorResource(subscriptionPlanItemVo.backgroundColor)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                    modifier = Modifier
                            .padding(horizontal = 15.dp, vertical = 20.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(align = Alignment.Top),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
            ) {
                // Weight 1F with fill true gives the name all the width left after the quota text
                // is measured, so a long name wraps instead of pushing the quota off the card. The
                // end padding keeps an 8dp gap between the two texts.
                Text(
                        modifier = Modifier
                                .weight(weight = 1F, fill = true)
                                .align(alignment = Alignment.CenterVertically)
                                .padding(end = 8.dp),
                        text = subscriptionPlanItemVo.name,
                        fontSize = 22.sp,
                        fontFamily = AppFonts.fontFamily,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        color = colorResource(subscriptionPlanItemVo.textColor),
                )
                // Having no weight, the quota text is measured at its natural width first, which
                // keeps it at the right edge of the row.
                Text(
                        modifier = Modifier
                                .align(alignment = Alignment.CenterVertically),
                        text = subscriptionPlanItemVo.totalQuotaText,
                        fontSize = 16.sp,
                        fontFamily = AppFonts.fontFamily,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.End,
                        color = colorResource(subscriptionPlanItemVo.textColor),
                )
            }
            // The two padding calls add up to 15dp on each side and 20dp below, with none on top,
            // because the header row above already ends with 20dp of padding.
            Row(
                    modifier = Modifier
                            .padding(horizontal = 15.dp)
                            .padding(bottom = 20.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(align = Alignment.Top),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
            ) {
                // The label has no weight, so the count sits directly after it rather than at the
                // row's end.
                Text(
                        modifier = Modifier
                                .align(alignment = Alignment.CenterVertically)
                                .padding(end = 8.dp),
                        text = stringResource(
                                id = R.string.business_app_account_settings_current_plan_licence
                        ),
                        fontSize = 16.sp,
                        fontFamily = AppFonts.fontFamily,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        color = colorResource(subscriptionPlanItemVo.textColor),
                )
                Text(
                        modifier = Modifier
                                .align(alignment = Alignment.CenterVertically),
                        text = subscriptionPlanItemVo.licenceCount.toString(),
                        fontSize = 22.sp,
                        fontFamily = AppFonts.fontFamily,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        color = colorResource(subscriptionPlanItemVo.textColor),
                )
            }
            // The 10dp spacing goes only between feature lines, not before the first or after the
            // last, and the 20dp bottom padding closes the card.
            LazyColumn(
                    modifier = Modifier
                            .padding(bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The feature strings are computed inside the list's content block, so they are
                // read again whenever that block re-runs, and an empty list leaves only the bottom
                // padding.
                val mAuthorities = subscriptionPlanItemVo.getAuthorityTexts(context)
                // One FeatureItem is added per string, in list order. No key is given, so
                // duplicate strings each get their own row.
                items(mAuthorities) { authority ->
                    FeatureItem(text = authority,
                            colorId = subscriptionPlanItemVo.textColor)
                }
            }
        }
    }
}
