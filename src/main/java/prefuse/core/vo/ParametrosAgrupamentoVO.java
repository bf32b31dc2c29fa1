/*
 * Mutable bean holding lower and upper bounds for group count and seed plus an iteration count,
 * each null until set. The setters check nothing, so a minimum above its maximum, a negative count
 * or a missing value is stored as given.
 */
package prefuse.core.vo;

public class ParametrosAgrupamentoVO {

		private Integer numGruposMin = null;
		private Integer numGruposMax = null;
		private Integer sementeMin = null;
		private Integer sementeMax = null;
		private Integer numIteracoes = null;
		
		public Integer getNumGruposMax() {
			return numGruposMax;
		}
		public void setNumGruposMax(Integer numGruposMax) {
			this.numGruposMax = numGruposMax;
		}
		public Integer getNumGruposMin() {
			return numGruposMin;
		}
		public void setNumGruposMin(Integer numGruposMin) {
			this.numGruposMin = numGruposMin;
		}
		public Integer getNumIteracoes() {
			return numIteracoes;
		}
		public void setNumIteracoes(Integer numIteracoes) {
			this.numIteracoes = numIteracoes;
		}
		public Integer getSementeMax() {
			return sementeMax;
		}
		public void setSementeMax(Integer sementeMax) {
			this.sementeMax = sementeMax;
		}
		public Integer getSementeMin() {
			return sementeMin;
		}
		public void setSementeMin(Integer sementeMin) {
			this.sementeMin = sementeMin;
		}
		
		
}
