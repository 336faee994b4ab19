/*
 * Renders the rating section of the catalog filter: a row of chips picks a rating source or clears
 * the rating filter, and once a source is set, a 0 to 10 range slider picks the bounds. Chip taps
 * call the view model at once. The slider range stays in local state until the bottom button
 * passes it to updateRatingRange. Chip highlighting reads filterRequest, so it follows whatever
 * request the caller passes in on each recomposition.
 */
package app.pellavia.mobile.feat.catalog.ui.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pellavia.mobile.R
import app.pellavia.mobile.domain.content.RatingBy
import app.pellavia.mobile.domain.content.model.FilterRequest
import app.pellavia.mobile.domain.references.filter.model.FilterType
import app.pellavia.mobile.feat.catalog.viewmodel.CatalogViewModel
import app.pellavia.mobile.ui.PellaviaTextStyle
import app.pellavia.mobile.ui.component.Chip
import app.pellavia.mobile.ui.theme.redColor

/**
 * RangeSlider is an experimental Material API, so the opt-in is needed for this function to
 * compile without warnings.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterRatingScreen(
    viewModel: CatalogViewModel,
    filterRequest: FilterRequest
) {
    // remember has no key, so the range is read from filterRequest only on first composition.
    // Later changes to filterRequest.ratings do not move the slider until this composable leaves
    // and re-enters composition.
    var sliderPosition by remember {
        // An empty list starts at the full 0..10 range. Otherwise indices 0 and 1 are read as the
        // lower and upper bounds, so a non-empty list needs at least two entries. For example, [6,
        // 9] gives 6f..9f.
        mutableStateOf(if (filterRequest.ratings.isEmpty()) 0f..10f else filterRequest.ratings[0].toFloat()..filterRequest.ratings[1].toFloat())
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(64.dp))
        // This is the outer column's only weighted child. When the parent bounds the height, it
        // takes what is left after the spacer and the button, which pushes the button to the
        // bottom.
        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.msg_rating),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                style = PellaviaTextStyle.SmallDescription
            )
            // Horizontal scrolling lets the four chips run past the screen width instead of
            // wrapping.
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This chip clears the whole Rating category rather than setting a source. It is
                // highlighted only when ratingBy is None.
                Chip(
                    label = stringResource(R.string.msg_filter_any),
                    onClick = { viewModel.clearFilterCategory(FilterType.Rating) },
                    isEnable = filterRequest.ratingBy is RatingBy.None,
                    color = colorResource(R.color.extraColor)
                )
                // Each tap passes a new RatingBy instance. Highlighting uses type checks, so the
                // selected chip depends on the subtype, not on which instance is held.
                Chip(
                    label = stringResource(R.string.msg_filter_rating_imdb),
                    onClick = { viewModel.updateRatingBy(RatingBy.Imdb()) },
                    isEnable = filterRequest.ratingBy is RatingBy.Imdb,
                    color = colorResource(R.color.extraColor)
                )
                Chip(
                    label = stringResource(R.string.msg_filter_rating_kp),
                    onClick = { viewModel.updateRatingBy(RatingBy.Kp()) },
                    isEnable = filterRequest.ratingBy is RatingBy.Kp,
                    color = colorResource(R.color.extraColor)
                )
                Chip(
                    label = stringResource(R.string.msg_filter_rating_shikimori),
                    onClick = { viewModel.updateRatingBy(RatingBy.Shikimori()) },
                    isEnable = filterRequest.ratingBy is RatingBy.Shikimori,
                    color = colorResource(R.color.extraColor)
                )
            }
            // The slider and its labels appear only while a source is set. sliderPosition is held
            // outside this branch, so a range chosen earlier is kept while the section is hidden
            // and shown again when a source is picked.
            if (filterRequest.ratingBy !is RatingBy.None) {
                Text(
                    text = stringResource(R.string.msg_rate),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    style = PellaviaTextStyle.SmallDescription
                )
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Only the thumb, disabled thumb and active track are recoloured. The inactive
                    // track and tick marks keep the Material defaults.
                    val colors = SliderDefaults.colors(
                        thumbColor = redColor,
                        disabledThumbColor = redColor.copy(alpha = ContentAlpha.disabled),
                        activeTrackColor = redColor,
                    )
                    // steps counts the stops between the two ends, so 9 splits 0..10 into 10
                    // intervals of 1 each.
                    RangeSlider(
                        value = sliderPosition,
                        onValueChange = { sliderPosition = it },
                        modifier = Modifier.fillMaxWidth(),
                        valueRange = 0f..10f,
                        steps = 9,
                        colors = colors
                    )
                }
                // The labels are read from the local sliderPosition, so they update on every drag
                // even though nothing has been sent to the view model yet.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Stops fall on whole numbers, so toInt shows each one as it is. Both labels
                    // use equal weights, so each takes half the row.
                    Text(
                        text = sliderPosition.start.toInt().toString(),
                        modifier = Modifier
                            .weight(2f)
                            .padding(horizontal = 20.dp),
                        style = PellaviaTextStyle.SmallDescription,
                    )
                    Text(
                        text = sliderPosition.endInclusive.toInt().toString(),
                        modifier = Modifier
                            .weight(2f)
                            .padding(horizontal = 20.dp),
                        style = PellaviaTextStyle.SmallDescription,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
        // Only this button passes the range to the view model, so dragging alone changes nothing
        // in the filter. The button sits outside the ratingBy check, so it is shown and sends the
        // range for any source, including None.
        Button(
            onClick = { viewModel.updateRatingRange(sliderPosition) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = CircleShape,
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = colorResource(R.color.extraColor)
            )
        ) {
            ratingApplyButtonContent()
        }
    }
}
